/*
 * Gathers the retailer screens' tracking callbacks into one contract by combining twelve tracking
 * interfaces and adding retailer-level methods; RetailerAnalyticsTracker implements it.
 */
package com.norrarex.norrarex.retailer;

public interface RetailerEvents extends
        OrderTracking,
        MenuTracking,
        VoucherTracking,
        SwitchTracking,
        ArticleTracking,
        StampCardTracking,
        BasketTracking,
        PaymentTracking,
        NewRewardStamp,
        ErrorTracking,
        CompetitionTracking,
        PreferenceTracking {

    void trackRetailerSource(long retailerId, String retailerName);

    void logCurrentScreen();

    void logAnnouncementViewed();

    void reportDefaultMessage();

    void reportUserMessage();

    void trackNumericValue(int count);

    /**
     * The two trackEvent overloads differ only in arity; RetailerAnalyticsTracker keeps only
     * category and action from the five-argument one.
     */
    void trackEvent(String category, String action, String label, String screenName, long value);

    void trackEvent(String menuTitle, String subtitle);

    void trackMarketingOptInAccepted();

    void trackMarketingOptInDismissed();

    void onInAppPurchaseSelected(long id, String type, String name, String displayOutlets, long retailerId);

    void onTutorialAccepted();

    void onTutorialCancelled();
}
