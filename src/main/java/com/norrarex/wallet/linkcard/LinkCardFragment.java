/*
 * Shows the link-card onboarding screen: it plays a Lottie pulse animation tinted with one app
 * colour, logs analytics, and hands button taps to the injected presenter. The boolean argument
 * under "LoyaltyOnlyContentFlag", written by Factory.newInstance and read in onViewCreated,
 * decides whether the loyalty-only controls are shown and is passed on with every tap. Injection
 * must happen in onCreate before any later callback, because onStart, onStop and the click
 * listeners use the injected fields without null checks. View lookups go through findCachedView,
 * whose cache lives only between onViewCreated and onDestroyView.
 */
package com.norrarex.wallet.linkcard;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.google.android.material.snackbar.Snackbar;
import com.norrarex.wallet.R;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.TextViewUtilsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LinkCardFragment extends BaseLifecycleFragment implements LinkCardView {

    /**
     * Entry point for building the fragment with its argument; the null passed here is only a
     * marker that the constructor ignores.
     */
    public static final Factory FACTORY = new Factory(null);

    /**
     * Assigned directly by LinkCardFragmentMembersInjector, which is why these fields are public
     * and not private.
     */
    @Inject
    public LinkCardPresenter presenter;
    @Inject
    public AnalyticsTracker analytics;
    @Inject
    public AnalyticsStrings analyticsStrings;

    /**
     * Raw map from an autoboxed view id to its View; it is created lazily by findCachedView and
     * emptied in onDestroyView.
     */
    private HashMap viewCache;

    public LinkCardFragment() {}

    private final void startPulseAnimation() {
        // One SRC_ATOP filter built from the tint colour is shared by all three value callbacks,
        // so the two fills and the burst are drawn in the same colour.
        PorterDuffColorFilter colorFilterGreen = new PorterDuffColorFilter(ContextCompat.getColor(requireContextOrApp(), R.color.linkCardAnimationTintColor), PorterDuff.Mode.SRC_ATOP);

        ((LottieAnimationView) findCachedView(R.id.wallet_link_card_animation)).addValueCallback(new KeyPath("Pulse", "Green Fill 2", "Ellipse 1", "*"), LottieProperty.COLOR_FILTER, new PulseColorFilterOne(colorFilterGreen));

        ((LottieAnimationView) findCachedView(R.id.wallet_link_card_animation)).addValueCallback(new KeyPath("Pulse", "Green Fill 3", "Ellipse 1", "*"), LottieProperty.COLOR_FILTER, new PulseColorFilterTwo(colorFilterGreen));

        ((LottieAnimationView) findCachedView(R.id.wallet_link_card_animation)).addValueCallback(new KeyPath("Pulse", "Burst", "Shape Layer 14", "Shape 1", "*"), LottieProperty.COLOR_FILTER, new PulseColorFilterThree(colorFilterGreen));

    }

    /**
     * These getters are used by the anonymous click listeners in onViewCreated.
     */
    public final AnalyticsTracker getAnalytics() {
        return analytics;
    }

    public final AnalyticsStrings getAnalyticsStrings() {
        return analyticsStrings;
    }

    public final LinkCardPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate so that presenter, analytics and analyticsStrings are set
        // before any lifecycle callback reads them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_wallet_link_card,
                container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsTracker analyticsTracker = analytics;
        AnalyticsStrings strings = analyticsStrings;
        // Logs the onboarding screen each time the fragment becomes visible, not only on first
        // creation.
        analyticsTracker.logScreen(strings.getAnalyticsWalletOnboarding());
    }

    @Override
    public void onStop() {
        super.onStop();
        LinkCardPresenter presenter = this.presenter;
        // Runs on every stop, so over one view's life the presenter can be stopped more than once.
        presenter.stop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        boolean targeted;
        // Without arguments, or without the key (Bundle.getBoolean then returns false), the screen
        // acts as not targeted.
        Bundle arguments = getArguments();
        if (arguments != null) {
            targeted = arguments.getBoolean("LoyaltyOnlyContentFlag");
        } else {
            targeted = false;
        }

        // The tint callbacks are registered before playAnimation so the colour is already applied
        // when playback begins.
        startPulseAnimation();
        ((LottieAnimationView) findCachedView(R.id.wallet_link_card_animation)).playAnimation();

        // Both listeners capture this same value; the loyalty switch listener therefore always
        // passes true, because it is only attached when targeted is true.
        boolean loyaltyOnly = targeted;
        ((AppCompatButton) findCachedView(R.id.wallet_link_card_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The analytics event is logged before the presenter acts, so it is recorded even
                // if the presenter's work fails.
                LinkCardFragment.this.getAnalytics().logButtonPressed(LinkCardFragment.this.getAnalyticsStrings().getAnalyticsLinkCard(), LinkCardFragment.this.getAnalyticsStrings().getAnalyticsWalletOnboarding());
                LinkCardFragment.this.getPresenter().onLinkCardClicked(loyaltyOnly);
            }

        });

        // Only a targeted screen shows the loyalty-only button and the underlined switch;
        // otherwise they keep the visibility set in the layout. Only the switch gets a click
        // listener here.
        if (targeted) {
            ViewExtensionsKt.show(findCachedView(R.id.wallet_link_card_loyalty_only_button));
            TextView walletLinkCardLoyaltySwitch = (TextView) findCachedView(R.id.wallet_link_card_loyalty_switch);
            TextViewUtilsKt.underlineFullText(walletLinkCardLoyaltySwitch);
            ViewExtensionsKt.show(findCachedView(R.id.wallet_link_card_loyalty_switch));
            ((TextView) findCachedView(R.id.wallet_link_card_loyalty_switch)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    LinkCardFragment.this.getAnalytics().logButtonPressed(LinkCardFragment.this.getAnalyticsStrings().getAnalyticsCollectLoyaltyOnly(), LinkCardFragment.this.getAnalyticsStrings().getAnalyticsWalletOnboarding());
                    LinkCardFragment.this.getPresenter().onLoyaltySwitchChanged(loyaltyOnly);
                }

            });
        }

    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // getView is null before the view is created or after it is destroyed; in that case the
        // message is dropped.
        View view = getView();
        if (view != null) {
            Snackbar.make(view, errorMessage, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    // Views are looked up once by id and kept until the view is destroyed.
    public View findCachedView(int id) {
        // Lookups before onViewCreated or after onDestroyView return null without caching
        // anything. Example: the first call for wallet_link_card_button runs findViewById and
        // stores the result, and later calls return the stored View.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        // A stored null counts as a miss, so an id that findViewById did not find is looked up
        // again on the next call.
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is destroyed keeps stale Views from the old hierarchy
        // from being returned when the view is created again.
        clearViewCache();
    }

    /**
     * Only the public constructor, which ignores its marker and delegates to the private one, can
     * be called from outside.
     */
    public static final class Factory {
        private Factory() {}

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final LinkCardFragment newInstance(Boolean isTargeted) {
            LinkCardFragment linkCardFragment = new LinkCardFragment();
            Bundle bundle = new Bundle();
            // A null isTargeted is stored as false; for example, newInstance(null) builds a screen
            // without the loyalty-only controls.
            bundle.putBoolean("LoyaltyOnlyContentFlag", isTargeted != null ? isTargeted : false);
            linkCardFragment.setArguments(bundle);
            return linkCardFragment;
        }

    }
}
