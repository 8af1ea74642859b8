/*
 * Screen explaining the loyalty program and offering a Google Pay action. After injection,
 * onCreate fills the subtitle and, when the Google Pay app is installed, asks the presenter for a
 * JWT. The presenter answers through showGooglePayState, which reveals the Google Pay views and
 * binds the button; a click logs analytics and opens the save link through openAddToGooglePay.
 * onStop disposes the presenter and onRestart asks again.
 */
package com.norrarex.wallet.walletLoyalty;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.norrarex.wallet.R;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.storage.PreferenceHelper;
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class WalletAboutLoyaltyActivity extends BaseLifecycleActivity implements WalletAboutLoyaltyView, HasAndroidInjector {
    /**
     * These fields are filled by AndroidInjection.inject in onCreate; the getters below throw
     * UninitializedPropertyAccessException if read before that.
     */
    @Inject
    public AnalyticsTracker analytics;

    @Inject
    public AnalyticsStrings analyticsStrings;

    @Inject
    public DispatchingAndroidInjector<Object> injector;

    @Inject
    public WalletAboutLoyaltyPresenter presenter;

    private HashMap viewCache;

    public final AnalyticsTracker getAnalytics() {
        AnalyticsTracker analyticsTracker = this.analytics;
        if (analyticsTracker != null) {
            return analyticsTracker;
        }
        // The call always throws, so the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    public final AnalyticsStrings getAnalyticsStrings() {
        AnalyticsStrings analyticsStrings = this.analyticsStrings;
        if (analyticsStrings != null) {
            return analyticsStrings;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsStrings");
        throw null;
    }

    @Override // dagger.android.HasAndroidInjector
    public AndroidInjector<Object> androidInjector() {
        // Returned to dagger-android so that objects hosted by this activity can be injected
        // through it.
        DispatchingAndroidInjector<Object> dispatchingAndroidInjector = this.injector;
        if (dispatchingAndroidInjector != null) {
            return dispatchingAndroidInjector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("injector");
        throw null;
    }

    /**
     * Marks the wallet as saved and logs the flag before leaving, so the next showGooglePayState
     * sees walletSaved true. The JWT is placed in the link path, followed by a campaign suffix
     * taken from R.string.android_pay_class.
     */
    public void openAddToGooglePay(String jwt) {
        Intrinsics.checkNotNullParameter(jwt, "jwt");
        PreferenceHelper.putBoolean2("wallet_saved", true, this);
        getAnalytics().logFlagE(true);
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://pay.app.goo.gl/?link=https://www.android.com/payapp/savetoandroidpay/" + jwt + "&apn=com.google.android.apps.walletnfcrel&amv=930006084&pcampaignid=s2ap_" + getString(R.string.android_pay_class))));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must run before super.onCreate and before any getter or presenter use below;
        // otherwise those fields are still null.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_loyalty);
        ((Toolbar) findCachedViewById(R.id.activity_loyalty_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                WalletAboutLoyaltyActivity.this.finish();
            }
        });
        TextView about_loyalty_google_subtitle = (TextView) findCachedViewById(R.id.about_loyalty_google_subtitle);
        Intrinsics.checkNotNullExpressionValue(about_loyalty_google_subtitle, "about_loyalty_google_subtitle");
        // The subtitle's format string receives the retailer name as its single argument.
        about_loyalty_google_subtitle.setText(getString(R.string.about_loyalty_google_description, new Object[]{getString(R.string.retailer_name)}));
        // Runs after setContentView because the presenter may call showGooglePayState at once when
        // a JWT is already stored, and that method looks up views.
        requestSaveJwtIfGooglePayInstalled();
    }

    private void requestSaveJwtIfGooglePayInstalled() {
        // Only offer Google Pay when its app is installed
        if (ContextExtensionsKt.isAppInstalled(this, "com.google.android.apps.walletnfcrel")) {
            WalletAboutLoyaltyPresenter presenter = this.presenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
            presenter.requestSaveJwt();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The presenter is disposed on every stop. This activity calls requestSaveJwt from
        // onCreate and again from onRestart, so a new fetch is made when the screen comes back.
        WalletAboutLoyaltyPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        presenter.dispose();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        requestSaveJwtIfGooglePayInstalled();
    }

    @Override // com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyView
    public void showGooglePayState(final boolean walletSaved, final String jwt) {
        Intrinsics.checkNotNullParameter(jwt, "jwt");
        TextView about_loyalty_google_title = (TextView) findCachedViewById(R.id.about_loyalty_google_title);
        Intrinsics.checkNotNullExpressionValue(about_loyalty_google_title, "about_loyalty_google_title");
        ViewExtensionsKt.show(about_loyalty_google_title);
        TextView about_loyalty_google_subtitle = (TextView) findCachedViewById(R.id.about_loyalty_google_subtitle);
        Intrinsics.checkNotNullExpressionValue(about_loyalty_google_subtitle, "about_loyalty_google_subtitle");
        ViewExtensionsKt.show(about_loyalty_google_subtitle);
        WalletGooglePayDetails about_loyalty_google_button = (WalletGooglePayDetails) findCachedViewById(R.id.about_loyalty_google_button);
        Intrinsics.checkNotNullExpressionValue(about_loyalty_google_button, "about_loyalty_google_button");
        ViewExtensionsKt.show(about_loyalty_google_button);
        ((WalletGooglePayDetails) findCachedViewById(R.id.about_loyalty_google_button)).setSavedState(walletSaved);
        ((WalletGooglePayDetails) findCachedViewById(R.id.about_loyalty_google_button)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                WalletAboutLoyaltyActivity activity = WalletAboutLoyaltyActivity.this;
                AnalyticsTracker analytics = activity.getAnalytics();
                if (walletSaved) {
                    analytics.logButtonPressed(activity.getAnalyticsStrings().getAnalyticsOpenGooglePay(), activity.getAnalyticsStrings().getAnalyticsLoyaltyScreenName());
                } else {
                    analytics.logButtonPressed(activity.getAnalyticsStrings().getAnalyticsAddGooglePay(), activity.getAnalyticsStrings().getAnalyticsLoyaltyScreenName());
                }
                activity.openAddToGooglePay(jwt);
            }
        });
        // Logs walletSaved each time the state is shown, separately from the click logging.
        getAnalytics().logFlagE(walletSaved);
    }

    // Caches view lookups by id
    public View findCachedViewById(int id) {
        // The map is created on the first lookup; a lookup that finds no view stores null, so the
        // next call with that id searches again.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
