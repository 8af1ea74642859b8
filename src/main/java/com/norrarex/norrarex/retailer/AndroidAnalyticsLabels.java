package com.norrarex.norrarex.retailer;

import android.content.Context;

import com.norrarex.norrarex.R;

import javax.inject.Inject;

/**
 * Resolves each analytics label from string resources through the injected context. Nothing is
 * cached: every getter reads the resource again, so a label follows the context's configuration,
 * such as its locale, at the moment it is asked for.
 */
public final class AndroidAnalyticsLabels implements AnalyticsLabels {
    private final Context context;

    /**
     * The context is kept for this object's whole lifetime. Whichever context the injector
     * supplies decides which resources are read.
     */
    @Inject
    public AndroidAnalyticsLabels(Context context) {
        this.context = context;
    }

    /**
     * Every getter follows the same pattern: one resource lookup, with the result returned
     * unchanged.
     */
    @Override
    public String getStudentVerifyNowLabel() {
        // Context.getString throws Resources.NotFoundException if the id does not resolve. A
        // missing string therefore fails here and does not come back as an empty label.
        String string = this.context.getString(R.string.analytics_student_verification_verify_now);
        return string;
    }

    @Override
    public String getRetailerVoucherPressedLabel() {
        String string = this.context.getString(R.string.analytics_retailer_voucher_pressed);
        return string;
    }

    @Override
    public String getStudentResendEmailLabel() {
        String string = this.context.getString(R.string.analytics_student_verification_resend_email);
        return string;
    }

    @Override
    public String getRetailerSwitcherBannerLabel() {
        String string = this.context.getString(R.string.analytics_retailer_switcher_banner);
        return string;
    }

    @Override
    public String getRetailerStampViewAllLabel() {
        String string = this.context.getString(R.string.analytics_retailer_stamp_view_all_pressed);
        return string;
    }

    @Override
    public String getRetailerShareWithFriendLabel() {
        String string = this.context.getString(R.string.analytics_retailer_share_with_friend);
        return string;
    }

    @Override
    public String getRetailerVouchersViewAllLabel() {
        String string = this.context.getString(R.string.analytics_retailer_vouchers_view_all_pressed);
        return string;
    }

    @Override
    public String getStudentDismissedLabel() {
        String string = this.context.getString(R.string.analytics_student_verification_dismissed);
        return string;
    }

    @Override
    public String getRetailerAnnouncementViewedLabel() {
        String string = this.context.getString(R.string.analytics_retailer_announcement_viewed);
        return string;
    }

    @Override
    public String getRetailerRewardViewAllLabel() {
        String string = this.context.getString(R.string.analytics_retailer_reward_view_all_pressed);
        return string;
    }

    @Override
    public String getOrderingRetailerHomeLabel() {
        String string = this.context.getString(R.string.analytics_ordering_retailer_home_screen);
        return string;
    }

    @Override
    public String getStudentReverifyNowLabel() {
        String string = this.context.getString(R.string.analytics_student_verification_reverify_now);
        return string;
    }

    @Override
    public String getRetailerTicketViewAllLabel() {
        String string = this.context.getString(R.string.analytics_retailer_ticket_view_all_pressed);
        return string;
    }

    @Override
    public String getTutorialShowMeLabel() {
        String string = this.context.getString(R.string.analytics_tutorial_show_me);
        return string;
    }

    @Override
    public String getStudentReverifyDismissedLabel() {
        String string = this.context.getString(R.string.analytics_student_verification_reverify_dismissed);
        return string;
    }

    @Override
    public String getRetailerScreenLabel() {
        String string = this.context.getString(R.string.analytics_retailer_screen);
        return string;
    }

    @Override
    public String getVoucherEmptyStateButtonLabel() {
        String string = this.context.getString(R.string.analytics_voucher_empty_state_button);
        return string;
    }

    @Override
    public String getTutorialMaybeLaterLabel() {
        String string = this.context.getString(R.string.analytics_tutorial_maybe_later);
        return string;
    }
}
