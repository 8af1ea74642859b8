/*
 * Hosts the My Activity screen by inflating a layout with a tab bar and a view pager and linking
 * them through ActivityTabsAdapter on the child fragment manager. Feed events drive it: selecting
 * an item opens TransactionDetailActivity, a count change switches the bottom navigation to the
 * wallet, and an amount change fills a month-prefixed spend label. Dependencies are field-injected
 * in onCreate before super.onCreate, and the injected DispatchingAndroidInjector is exposed so
 * child fragments can be injected from it. Looked-up views are kept in a per-view cache that
 * onDestroyView empties.
 */
package com.norrarex.activityfeed.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.events.FeedEventListener;
import com.norrarex.activityfeed.presentation.DetailScreen;
import com.norrarex.activityfeed.ui.activities.TransactionDetailActivity;
import com.norrarex.activityfeed.adapter2.ActivityTabsAdapter;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.navigation.WalletScreen;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.PriceFormatter;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.wallet.WalletDeepLinkProperties;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

public final class ActivityFeedFragment extends BaseLifecycleFragment implements FeedEventListener, HasAndroidInjector, DetailScreen {
    @Inject
    public DispatchingAndroidInjector<Object> injector;
    @Inject
    public AnalyticsTracker analytics;
    @Inject
    public Navigator bottomNavigation;
    /**
     * View id to found View; created lazily by findViewCached and emptied by clearViewCache.
     */
    private HashMap viewCache;

    @Override
    public void onItemSelected(String transactionId, String transactionType) {
        // getContext() is null once the fragment is detached, so this expects an attached
        // fragment.
        startActivity(new Intent(getContext(), TransactionDetailActivity.class).putExtra("color_detailed_view", false).putExtra("ModalActivity.EXTRA_TRANSACTION", transactionId).putExtra("ModalActivity.EXTRA_TRANSACTION_TYPE", transactionType));
    }

    @Override // dagger.android.HasAndroidInjector
    public AndroidInjector<Object> androidInjector() {
        // Throws the Kotlin uninitialized-property error when injection has not run; the following
        // throw null is never reached because that call always throws.
        DispatchingAndroidInjector<Object> dispatchingAndroidInjector = this.injector;
        if (dispatchingAndroidInjector != null) {
            return dispatchingAndroidInjector;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("injector");
        throw null;
    }

    @Override
    public void onCountChanged(int count) {
        Navigator navigator = this.bottomNavigation;
        if (navigator == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bottomNavigation");
            throw null;
        }
        // Passes the count as a Long, for example 3 becomes 3L, along with the first flag true and
        // the second false.
        navigator.selectBottomNavTab(new WalletScreen(new WalletDeepLinkProperties(true, false, Long.valueOf(count), 2, null)));
    }

    @Override
    public void onAmountChanged(double amount, String currency) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currency, "currency");
        // Short month name followed by the formatted amount
        String formattedCurrency = Calendar.getInstance().getDisplayName(2, 1, Locale.getDefault()) + ": " + PriceFormatter.formatAmount$default(currency, amount, null, false, 12, null);
        TextView textView = (TextView) findViewCached(R.id.my_activity_spent_label);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "my_activity_spent_label");
        textView.setText(formattedCurrency);
        // Only the red case sets a colour: 50.01 turns the label red, while exactly 50 leaves
        // whatever colour it already has.
        if (amount > 50) {
            ((TextView) findViewCached(R.id.my_activity_spent_label)).setTextColor(Color.RED);
        }
        TextView textView2 = (TextView) findViewCached(R.id.my_activity_spent_label);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "my_activity_spent_label");
        ViewExtensionsKt.show(textView2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate because restored child fragments are created
        // there and may ask this fragment's injector, which would otherwise still be unset.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_activity_feed, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker analyticsTracker = this.analytics;
        if (analyticsTracker != null) {
            // Runs on every resume, so returning to this screen logs it again.
            analyticsTracker.logScreen("My Activity");
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentManager childFragmentManager = getChildFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // The child fragment manager keeps the tab pages inside this fragment's own fragment
        // manager.
        ActivityTabsAdapter activityTabsAdapter = new ActivityTabsAdapter(childFragmentManager);
        ViewPager viewPager = (ViewPager) findViewCached(R.id.view_pager_myactivity);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewPager, "view_pager_myactivity");
        TabLayout tabLayout = (TabLayout) findViewCached(R.id.myactivity_tab_layout);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tabLayout, "myactivity_tab_layout");
        activityTabsAdapter.setupWithViewPager(viewPager, tabLayout);
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view, or finds it under the root view and caches it. Before the view
     * exists it returns null without caching. An id that is not found caches null, so the next
     * call searches again; callers above null-check the result and throw on a missing id.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        View foundView = rootView.findViewById(id);
        this.viewCache.put(Integer.valueOf(id), foundView);
        return foundView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is destroyed so a later view never receives views cached from the
        // old one.
        clearViewCache();
    }

    @Override
    public void showError(String errorMessage) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
    }
}
