/*
 * Static setters copy each injected dependency straight into the matching public field of
 * ApplyVouchersFragment, one method for each of its six @Inject fields. No values are checked, and
 * a field left unset stays null until first use. analytics and analyticsStringService are already
 * read in onCreate, so they must be set before then.
 */
package com.norrarex.ordering.ui;

import com.norrarex.ordering.voucherapply.VoucherApplyPresenter;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.helpcentre.SupportContact;
import com.norrarex.norrarex.utils.AnalyticsStringService;


public final class ApplyVouchersFragmentMembersInjector {
    public static void injectAnalytics(ApplyVouchersFragment applyVouchersFragment, AnalyticsTracker analytics) {
        applyVouchersFragment.analytics = analytics;
    }

    public static void injectAnalyticsStringService(ApplyVouchersFragment applyVouchersFragment, AnalyticsStringService analyticsStringService) {
        applyVouchersFragment.analyticsStringService = analyticsStringService;
    }

    public static void injectApplyVoucherInterface(ApplyVouchersFragment applyVouchersFragment, VoucherListView applyVoucherInterface) {
        applyVouchersFragment.applyVoucherInterface = applyVoucherInterface;
    }

    public static void injectOrderingActivityInterface(ApplyVouchersFragment applyVouchersFragment, OrderingActivityInterface orderingActivityInterface) {
        applyVouchersFragment.orderingActivityInterface = orderingActivityInterface;
    }

    public static void injectPresenter(ApplyVouchersFragment applyVouchersFragment, VoucherApplyPresenter presenter) {
        applyVouchersFragment.presenter = presenter;
    }

    public static void injectZendeskService(ApplyVouchersFragment applyVouchersFragment, SupportContact zendeskService) {
        applyVouchersFragment.zendeskService = zendeskService;
    }
}
