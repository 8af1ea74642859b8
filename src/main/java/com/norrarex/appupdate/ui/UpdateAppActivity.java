/*
 * Shows a full-screen update prompt that offers no way back to earlier screens. Its title and
 * description come from optional intent extras. Its one button logs two analytics events, opens
 * the store page and closes the task's activities. Injection comes first in onCreate, before views
 * or handlers touch the analytics fields, and the getters throw if those fields are still null.
 * The activity also implements HasAndroidInjector, so dagger-android injection of fragments it
 * hosts is dispatched through its injected DispatchingAndroidInjector.
 */
package com.norrarex.appupdate.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.norrarex.appupdate.R;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.UninitializedPropertyAccessException;

public final class UpdateAppActivity extends BaseLifecycleActivity implements HasAndroidInjector {

    @Inject
    public DispatchingAndroidInjector<Object> injector;

    @Inject
    public AnalyticsStrings analyticsStrings;

    @Inject
    public AnalyticsTracker analyticsService;

    /**
     * Hosted fragments that call AndroidSupportInjection.inject reach this injector, which matches
     * their class against the factories bound into its map.
     */
    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }


    @Override
    public void onBackPressed() {
        finishAffinity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must precede super.onCreate so the fields are set before the base class or any restored
        // fragment runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_app);

        // The layout's toolbar becomes the action bar, with the up arrow and title turned off.
        setSupportActionBar((Toolbar) findCachedViewById(R.id.update_app_toolbar));
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
        }


        Intent intent = getIntent();

        Bundle extras = intent.getExtras();
        // Extras are optional: a missing key leaves the layout's text, while a key holding null
        // makes the view show empty text.
        if ((extras != null)) {
            if (extras.containsKey("update_app_title")) {
                TextView title = (TextView) findCachedViewById(R.id.update_app_title);
                title.setText(extras.getString("update_app_title"));
            }
            if (extras.containsKey("update_app_desc")) {
                TextView desc = (TextView) findCachedViewById(R.id.update_app_description);
                desc.setText(extras.getString("update_app_desc"));
            }
        }

        AppCompatButton button = (AppCompatButton) findCachedViewById(R.id.update_app_button);
        // Both analytics events are logged before the store opens. Like back, finishAffinity()
        // closes this activity and every activity below it in the task.
        button.setOnClickListener(v -> {
            getAnalyticsService().logSourceOnly(getAnalyticsStrings().getAnalyticsUpdateHardPromptScreen());
            getAnalyticsService().logUrlOpened(getAnalyticsStrings().getPlayStoreUrl());
            ContextExtensionsKt.goToPlayStore(UpdateAppActivity.this);
            finishAffinity();
        });
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null, so a use before
     * injection fails at once rather than with a later NullPointerException.
     */
    public final AnalyticsStrings getAnalyticsStrings() {

        if (analyticsStrings == null) {
            throw new UninitializedPropertyAccessException("analyticsStringValue");
        } else {
            return this.analyticsStrings;
        }

    }

    /**
     * Same guard as getAnalyticsStrings, for the tracker field.
     */
    public final AnalyticsTracker getAnalyticsService() {

        if (analyticsService == null) {
            throw new UninitializedPropertyAccessException("analyticsServiceInterface");
        } else {
            return this.analyticsService;
        }

    }

    /**
     * View id to View; the activity never clears it, so entries live as long as the activity does.
     */
    private HashMap viewCache;

    // Looks up views by id once and keeps them for later calls
    public View findCachedViewById(int viewId) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();

         View view = (View) viewCache.get(viewId);

        if (view == null) {
            // Searches the activity's content view, so calls before setContentView find nothing. A
            // null result is stored but searched again on the next call.
            view = this.findViewById(viewId);

            viewCache.put(viewId, view);
        }

        return view;

    }
}
