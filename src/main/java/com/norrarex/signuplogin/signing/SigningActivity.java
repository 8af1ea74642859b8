/*
 * Hosts the entry screen: a walkthrough pager and a start fragment that reports register and login
 * choices back here. onCreate injects the fields, adds the two fragments on a first creation only,
 * asks the presenter to begin signing, and shows a snackbar when the launching intent carries the
 * unauthorised flag. A register tap goes to a sign-up chooser or to one of two sign-up screens
 * depending on config and experiment flags, while a login tap opens LoginActivity. The activity
 * also acts as the Dagger injector host for its child fragments.
 */
package com.norrarex.signuplogin.signing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.signuplogin.R;
import com.norrarex.signuplogin.login.LoginActivity;
import com.norrarex.signuplogin.signup.SignUpActivity;
import com.norrarex.signuplogin.signup.SignUpActivityV2;
import com.norrarex.signuplogin.signup.SignUpChooseActivity;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.utils.context.WindowUtilsKt;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SigningActivity extends BaseLifecycleActivity implements SigningStartFragment.SigningStartListener, SigningView, HasAndroidInjector {

    /**
     * Returned by androidInjector so that fragments inside this activity, such as
     * WalkthroughFragment, can be injected from the activity's graph.
     */
    @Inject
    public DispatchingAndroidInjector<Object> injector;

    @Inject
    public SigningPresenter presenter;

    @Inject
    public AnalyticsTracker analyticsService;

    @Inject
    public AnalyticsStrings analyticsStrings;

    @Inject
    public AppConfigService appConfigService;

    @Inject
    public ExperimentService experimentService;

    /*
     * Setting up activity - adding the walkthrough and signing fragments
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection precedes super.onCreate because restored fragments may be reattached during
        // it, and they in turn need this activity's injector to be set.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_entry);

        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        // Fragments are added only on a first creation; after recreation the fragment manager
        // restores them itself, and adding them again would put a second copy into each container.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(fragmentTransaction, "beginTransaction()");
            fragmentTransaction.add(R.id.fragment_walkthrough, new WalkthroughFragment());
            fragmentTransaction.add(R.id.fragment_container, new SigningStartFragment());
            fragmentTransaction.commit();
        }

        SigningPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // Called on every onCreate, including after recreation.
        presenter.requestSigning();

        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Bundle extras = intent.getExtras();
        // A true flag keeps the extras non-null and so shows the snackbar; a missing or false flag
        // nulls them out. For example, extras holding only other keys give getBoolean's default of
        // false, so no snackbar appears.
        if(extras != null) {
            extras = consumeUnauthorisedFlag(extras) ? extras : null;
        }

        if (extras != null) {
            Snackbar snackbar =
                    Snackbar.make(findViewCached(R.id.entry_root_layout), R.string.yoyo_application_unauthorised_title, Snackbar.LENGTH_LONG);
            snackbar.setAction(R.string.snackbar_dismiss, DismissSnackbarClickListener.INSTANCE);
            snackbar.setActionTextColor(ContextExtensionsKt.getColorCompat(this, R.color.alligator_secondary));
            snackbar.show();
        }
    }

    /*
     * Logs the intro screen
     */
    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker analyticsService = this.analyticsService;
        if (analyticsService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsService");
            throw null;
        }
        AnalyticsStrings analyticsStrings = this.analyticsStrings;
        if (analyticsStrings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsStrings");
            throw null;
        }
        // Logs the intro screen on every resume, so coming back from login or sign-up records it
        // again.
        analyticsService.logScreenX(analyticsStrings.getAnalyticsIntroScreen());
    }

    /*
     * Displays sign-up view to user
     */
    @Override
    public void onRegisterClicked() {
        AnalyticsTracker analyticsService = this.analyticsService;
        if (analyticsService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsService");
            throw null;
        }
        AnalyticsStrings analyticsStrings = this.analyticsStrings;
        if (analyticsStrings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsStrings");
            throw null;
        }
        analyticsService.logMessageEvent(analyticsStrings.getAnalyticsButtonPressedRegistration());

        AppConfigService appConfigService = this.appConfigService;
        if (appConfigService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appConfigService");
            throw null;
        }
        // The chooser flag is checked first, so when it is on the sign-up experiment flag is never
        // read.
        if (appConfigService.isSignUpChooserEnabled()) {
            WindowUtilsKt.startActivityWithSlideIn(this, new ChooseSignUpIntent());
        } else {
            ExperimentService experimentService = this.experimentService;
            if (experimentService == null) {
                Intrinsics.throwUninitializedPropertyAccessException("experimentService");
                throw null;
            }
            Intent signUpIntent;
            if (experimentService.isSignUpV2Enabled()) {
                signUpIntent = new Intent(this, SignUpActivityV2.class);
            } else {
                signUpIntent = new Intent(this, SignUpActivity.class);
            }
            // Either sign-up activity is started with the slide-in transition, while the login
            // screen below uses a plain startActivity.
            WindowUtilsKt.startActivityWithSlideIn(this, new SignUpIntentProvider(signUpIntent));
        }
    }

    /*
     *  Displays login view to user
     */
    @Override
    public void onLoginClicked() {
        AnalyticsTracker analyticsService = this.analyticsService;
        if (analyticsService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsService");
            throw null;
        }
        AnalyticsStrings analyticsStrings = this.analyticsStrings;
        if (analyticsStrings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsStrings");
            throw null;
        }
        analyticsService.logMessageEvent(analyticsStrings.getAnalyticsButtonPressedLogin());
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        DispatchingAndroidInjector<Object> injector = this.injector;
        if (injector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("injector");
            throw null;
        }
        return injector;
    }

    /*
     * Reads the unauthorised flag from the bundle and clears it so it is only handled once
     */
    private boolean consumeUnauthorisedFlag(Bundle bundle) {
        if (bundle == null) {
            return false;
        } else {
            boolean unauthorised = bundle.getBoolean("SIGNING_UNAUTHORISED");
            bundle.putBoolean("SIGNING_UNAUTHORISED", false);
            return unauthorised;
        }
    }

    /**
     * Builds a new chooser Intent on each invoke; it is an inner class because the Intent needs
     * this activity as its context.
     */
    private class ChooseSignUpIntent extends Lambda<Intent> implements Function0<Intent> {

        public ChooseSignUpIntent() {
            super(0);
        }

        @Override
        public final Intent invoke() {
            return new Intent(SigningActivity.this, SignUpChooseActivity.class);
        }
    }

    private HashMap _$_findViewCache;

    /**
     * Same lazy id-to-view cache as elsewhere: the first lookup for an id calls findViewById and
     * later ones reuse the stored view.
     */
    public View findViewCached(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View)this._$_findViewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }
}
