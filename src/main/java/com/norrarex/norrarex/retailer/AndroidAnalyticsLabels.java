/*
 * Supplies the analytics labels from the app's string resources, with each getter resolving one
 * fixed resource id through the injected Context. Nothing is cached: every call performs a fresh
 * lookup, so the text follows the Context's configuration, such as its locale, at the moment of
 * the call. The getters are independent of each other and can be called in any order.
 */
package com.norrarex.norrarex.retailer;

import android.content.Context;

import com.norrarex.norrarex.R;

import javax.inject.Inject;

public final class AndroidAnalyticsLabels implements AnalyticsLabels {
    /**
     * Held for the object's lifetime and dereferenced by every getter, so it must not be null.
     */
    private final Context context;

    /**
     * The constructor only stores the Context, so no string is resolved until a getter is called.
     */
    @Inject
    public AndroidAnalyticsLabels(Context context) {
        this.context = context;
    }

    /**
     * Each getter is a single getString call, so the returned text comes from the resource values
     * and not from any logic here. Changing a label means editing the string resource rather than
     * this class.
     */
    @Override
    public String getStudentVerifyNowLabel() {
        return this.context.getString(R.string.analytics_student_verification_verify_now);
    }

    @Override
    public String getRetailerVoucherPressedLabel() {
        return this.context.getString(R.string.analytics_retailer_voucher_pressed);
    }

    @Override
    public String getStudentResendEmailLabel() {
        return this.context.getString(R.string.analytics_student_verification_resend_email);
    }

    @Override
    public String getRetailerSwitcherBannerLabel() {
        return this.context.getString(R.string.analytics_retailer_switcher_banner);
    }

    @Override
    public String getRetailerStampViewAllLabel() {
        return this.context.getString(R.string.analytics_retailer_stamp_view_all_pressed);
    }

    @Override
    public String getRetailerShareWithFriendLabel() {
        return this.context.getString(R.string.analytics_retailer_share_with_friend);
    }

    @Override
    public String getRetailerVouchersViewAllLabel() {
        return this.context.getString(R.string.analytics_retailer_vouchers_view_all_pressed);
    }

    @Override
    public String getStudentDismissedLabel() {
        return this.context.getString(R.string.analytics_student_verification_dismissed);
    }

    @Override
    public String getRetailerAnnouncementViewedLabel() {
        return this.context.getString(R.string.analytics_retailer_announcement_viewed);
    }

    @Override
    public String getRetailerRewardViewAllLabel() {
        return this.context.getString(R.string.analytics_retailer_reward_view_all_pressed);
    }

    @Override
    public String getOrderingRetailerHomeLabel() {
        return this.context.getString(R.string.analytics_ordering_retailer_home_screen);
    }

    @Override
    public String getStudentReverifyNowLabel() {
        return this.context.getString(R.string.analytics_student_verification_reverify_now);
    }

    @Override
    public String getRetailerTicketViewAllLabel() {
        return this.context.getString(R.string.analytics_retailer_ticket_view_all_pressed);
    }

    @Override
    public String getTutorialShowMeLabel() {
        return this.context.getString(R.string.analytics_tutorial_show_me);
    }

    @Override
    public String getStudentReverifyDismissedLabel() {
        return this.context.getString(R.string.analytics_student_verification_reverify_dismissed);
    }

    @Override
    public String getRetailerScreenLabel() {
        return this.context.getString(R.string.analytics_retailer_screen);
    }

    @Override
    public String getVoucherEmptyStateButtonLabel() {
        return this.context.getString(R.string.analytics_voucher_empty_state_button);
    }

    @Override
    public String getTutorialMaybeLaterLabel() {
        return this.context.getString(R.string.analytics_tutorial_maybe_later);
    }
}
