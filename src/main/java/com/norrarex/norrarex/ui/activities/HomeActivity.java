/*
 * Pass-through screen that gets its dependencies from Dagger, copies selected extras from its
 * launching intent onto a new LogoutDestination intent built by the injected Navigator, starts
 * that intent and finishes. Through shouldPrompt it also reports whether an update prompt may be
 * shown.
 */
package com.norrarex.norrarex.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import com.norrarex.norrarex.account.basic.BasicView;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.nav.destination.LogoutDestination;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.utils.IntentUtilsKt;
import com.norrarex.norrarex.utils.UpdatePrompter;

import java.util.ArrayList;

import javax.inject.Inject;

public final class HomeActivity extends BaseLifecycleActivity implements dagger.android.HasAndroidInjector,
        BasicView, UpdatePrompter {

    @Inject
    public dagger.android.DispatchingAndroidInjector<Object> injector;
    @Inject
    public RegionAnalyticsTracker actionsInjector;
    @Inject
    public Navigator appNavigator;
    @Inject
    public ExperimentService passcodeNavigator;

    /**
     * Starts true and nothing in this class changes it, so shouldPrompt returns true.
     */
    private boolean signupTutorial = true;

    @Override
    public dagger.android.AndroidInjector<Object> androidInjector() {
        return injector;
    }

    public void setName(String name) {
    }

    @Override
    public boolean shouldPrompt() {
        return signupTutorial;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first, so appNavigator is set before it is read below.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        Navigator navigator = appNavigator;

        Intent createIntent = navigator.createIntent(LogoutDestination.INSTANCE);

        Intent intent = getIntent();
        createIntent.putExtra("signup_tutorial", IntentUtilsKt.getShowSignUpTutorial(intent));
        Bundle extras = intent != null ? intent.getExtras() : null;
        // Each forwarded extra gets a default when the intent or its extras are missing: false for
        // the transition flag and an empty list for the entries, so the target always receives a
        // non-null list.
        createIntent.putExtra("competition_transition", extras != null ? extras.getBoolean("competition_transition") : false);
        Bundle entryExtras = intent != null ? intent.getExtras() : null;
        ArrayList entries = entryExtras != null ? entryExtras.getParcelableArrayList("competition_entry_extra") : null;
        createIntent.putExtra("competition_entry_extra", entries != null ? entries : new ArrayList<>());
        startActivity(createIntent);

        // finish takes this screen off the back stack, so it is not returned to.
        finish();
    }
}
