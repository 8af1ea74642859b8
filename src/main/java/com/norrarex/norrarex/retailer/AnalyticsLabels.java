package com.norrarex.norrarex.retailer;

/**
 * Declares the text labels for analytics events on retailer, student-verification, tutorial and
 * voucher screens, each as a no-argument getter returning a String. It uses no Android types, so
 * callers can depend on it without a Context.
 */
public interface AnalyticsLabels {
    String getOrderingRetailerHomeLabel();

    String getRetailerAnnouncementViewedLabel();

    String getRetailerRewardViewAllLabel();

    String getRetailerScreenLabel();

    String getRetailerShareWithFriendLabel();

    String getRetailerStampViewAllLabel();

    String getRetailerSwitcherBannerLabel();

    String getRetailerTicketViewAllLabel();

    String getRetailerVoucherPressedLabel();

    String getRetailerVouchersViewAllLabel();

    String getStudentDismissedLabel();

    String getStudentResendEmailLabel();

    String getStudentReverifyDismissedLabel();

    String getStudentReverifyNowLabel();

    String getStudentVerifyNowLabel();

    String getTutorialMaybeLaterLabel();

    String getTutorialShowMeLabel();

    String getVoucherEmptyStateButtonLabel();
}
