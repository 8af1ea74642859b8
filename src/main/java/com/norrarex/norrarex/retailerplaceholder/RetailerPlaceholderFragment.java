/*
 * Screen that shows either a prompt to link a payment card or a short linked-card message,
 * depending on whether PaymentCardsPresenter calls showCards or showEmptyState. Dagger fills the
 * four @Inject fields in onCreate before super.onCreate runs. onViewCreated then asks the
 * presenter to load cards and wires the places row, and onDestroy disposes the presenter. View
 * lookups go through a per-instance map from id to view, which onDestroyView clears so that a
 * recreated view hierarchy is looked up afresh. Both click listeners reach back into the fragment
 * for the navigator or the presenter.
 */
package com.norrarex.norrarex.retailerplaceholder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.components.ListItem;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.cards.PaymentCardsPresenter;
import com.norrarex.norrarex.cards.PaymentCardsView;
import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.navigation.DefaultScreen;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.TextViewUtilsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class RetailerPlaceholderFragment extends BaseLifecycleFragment implements PaymentCardsView {
    /**
     * These fields stay null until injection runs. The code below that reads them throws
     * UninitializedPropertyAccessException rather than proceeding if one is still null.
     */
    @Inject
    public AnalyticsTracker analytics;
    @Inject
    public AnalyticsStrings analyticsStringValue;
    @Inject
    public Navigator bottomNavigator;
    @Inject
    public PaymentCardsPresenter presenter;
    /**
     * Maps a boxed Integer view id to the view found under the current root view; getCachedView
     * creates it on first use.
     */
    private HashMap viewCache;

    /**
     * Throws instead of returning null if injection has not run.
     */
    public final PaymentCardsPresenter getPresenter() {
        PaymentCardsPresenter paymentCardsPresenter = this.presenter;
        if (paymentCardsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return paymentCardsPresenter;
    }

    /**
     * Same guard as getPresenter; PlacesClickListener calls this at click time.
     */
    public final Navigator getBottomNavigator() {
        Navigator navigator = this.bottomNavigator;
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomNavigator");
            throw null;
        }
        return navigator;
    }

    /**
     * Linked-card state: hides the link-card row and sets the linked title. It also shows the
     * subtitle with HTML-formatted text. It leaves the places row and the click listeners
     * untouched.
     */
    @Override
    public void showEmptyState() {
        // checkNotNullExpressionValue throws if the view is missing from the layout, or if
        // getCachedView returned null because there is no view hierarchy yet.
        ListItem listItem = (ListItem) getCachedView(R.id.fragment_retailer_placeholder_link_card_layout);
        Intrinsics.checkNotNullExpressionValue(listItem, "fragment_retailer_placeholder_link_card_layout");
        ViewExtensionsKt.gone(listItem);
        AppCompatTextView appCompatTextView = (AppCompatTextView) getCachedView(R.id.fragment_retailer_placeholder_title);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "fragment_retailer_placeholder_title");
        appCompatTextView.setText(getResources().getString(R.string.onboarding_home_screen_card_linked_title));
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) getCachedView(R.id.fragment_retailer_placeholder_subtitle);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "fragment_retailer_placeholder_subtitle");
        ViewExtensionsKt.show(appCompatTextView2);
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) getCachedView(R.id.fragment_retailer_placeholder_subtitle);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "fragment_retailer_placeholder_subtitle");
        TextViewUtilsKt.setHtmlText(appCompatTextView3, R.string.onboarding_home_screen_card_linked_subtitle);
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) getCachedView(R.id.fragment_retailer_placeholder_title);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView4, "fragment_retailer_placeholder_title");
        appCompatTextView4.setText(getResources().getString(R.string.onboarding_home_screen_card_linked_title));
    }

    /**
     * Prompt state, the reverse of showEmptyState for the link-card row and the subtitle. It also
     * fills both rows' body texts and attaches the link-card click listener, which is set only
     * here.
     */
    @Override
    public void showCards() {
        ListItem linkWalletPromo = (ListItem) getCachedView(R.id.fragment_retailer_placeholder_link_card_layout);
        Intrinsics.checkNotNullExpressionValue(linkWalletPromo, "fragment_retailer_placeholder_link_card_layout");
        ViewExtensionsKt.show(linkWalletPromo);
        AppCompatTextView title = (AppCompatTextView) getCachedView(R.id.fragment_retailer_placeholder_title);
        Intrinsics.checkNotNullExpressionValue(title, "fragment_retailer_placeholder_title");
        title.setText(getResources().getString(R.string.onboarding_home_screen_title));
        ((ListItem) getCachedView(R.id.fragment_retailer_placeholder_link_card_layout)).setOnClickListener(new LinkCardClickListener(this));
        ((ListItem) getCachedView(R.id.fragment_retailer_placeholder_link_card_layout)).setBodyText(getResources().getString(R.string.onboarding_home_screen_link_card_description));
        ((ListItem) getCachedView(R.id.fragment_retailer_placeholder_places_layout)).setBodyText(getResources().getString(R.string.onboarding_home_screen_explore_retailers_description));
        // Hidden here; within this class only showEmptyState shows the subtitle.
        AppCompatTextView subtitle = (AppCompatTextView) getCachedView(R.id.fragment_retailer_placeholder_subtitle);
        Intrinsics.checkNotNullExpressionValue(subtitle, "fragment_retailer_placeholder_subtitle");
        ViewExtensionsKt.gone(subtitle);
    }

    @Override
    public void onCreate(Bundle bundle) {
        AndroidSupportInjection.inject(this);
        super.onCreate(bundle);
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_retailer_placeholder, container, false);
    }

    /**
     * Disposes the presenter after the base onDestroy; throws if the fragment was never injected.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PaymentCardsPresenter basePresenter = this.presenter;
        if (basePresenter != null) {
            basePresenter.dispose();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    /**
     * Logs a screen view on every start, so coming back to the screen logs it again; both
     * analytics fields must already be injected.
     */
    @Override
    public void onStart() {
        super.onStart();
        AnalyticsTracker analytics = this.analytics;
        if (analytics != null) {
            AnalyticsStrings analyticsStringValue = this.analyticsStringValue;
            if (analyticsStringValue != null) {
                analytics.logScreen(analyticsStringValue.getAnalyticsRetailerPlaceholder());
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("analyticsStringValue");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    /**
     * Loading starts only after the view exists, because showCards and showEmptyState, the view
     * methods the presenter can call, look up views that do not exist before this point.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        PaymentCardsPresenter paymentCardsPresenter = this.presenter;
        if (paymentCardsPresenter != null) {
            paymentCardsPresenter.loadCards();
            ((ListItem) getCachedView(R.id.fragment_retailer_placeholder_places_layout)).setOnClickListener(new PlacesClickListener(this));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * Clearing the cache means views from the destroyed hierarchy are never returned after the
     * view is recreated; the map itself is kept for reuse.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Switches the bottom navigation to DefaultScreen. It keeps the fragment so that
     * getBottomNavigator's injection guard applies at click time.
     */
    private static final class PlacesClickListener implements View.OnClickListener {
        public final RetailerPlaceholderFragment fragment;

        public PlacesClickListener(RetailerPlaceholderFragment retailerPlaceholderFragment) {
            this.fragment = retailerPlaceholderFragment;
        }

        @Override
        public final void onClick(View view) {
            this.fragment.getBottomNavigator().selectBottomNavTab(new DefaultScreen());
        }
    }

    /**
     * Tells the presenter whether an app with the given package id is installed. A fragment with
     * no context, such as a detached one, reports false instead of checking.
     */
    private static final class LinkCardClickListener implements View.OnClickListener {
        public final RetailerPlaceholderFragment fragment;

        public LinkCardClickListener(RetailerPlaceholderFragment retailerPlaceholderFragment) {
            this.fragment = retailerPlaceholderFragment;
        }

        @Override
        public final void onClick(View view) {
            PaymentCardsPresenter paymentCardsPresenter = this.fragment.getPresenter();
            Context context = this.fragment.getContext();
            paymentCardsPresenter.navigateToCards(context != null
                    ? ContextExtensionsKt.isAppInstalled(context, "com.google.android.apps.walletnfcrel")
                    : false);
        }
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for viewId, or finds it under getView() and caches it. With no view
     * hierarchy it returns null without caching, so a call made after the view exists can still
     * find the view. A null from findViewById is stored, but a stored null reads the same as a
     * miss, so that lookup runs again next time. Example: the first call with the title id finds
     * the TextView and stores it; the second call returns it from the map.
     */
    public View getCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        View findViewById = rootView.findViewById(viewId);
        // The explicit boxing matches the autoboxed int key used by get above, since both produce
        // equal Integer keys.
        this.viewCache.put(Integer.valueOf(viewId), findViewById);
        return findViewById;
    }
}
