/*
 * Fills five DetailedReferralCampaignAlligatorActivity fields through static setters: an
 * AnalyticsTracker into analyticsService, AnalyticsStrings into analyticsStrings, an
 * AppConfigService, the dispatching Android injector and a ReferralPresenter. Each setter only
 * assigns its argument, with no null check and no dependency on the others. They can therefore run
 * in any order, and a second call replaces the first value.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.referral.ReferralPresenter;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class DetailedReferralCampaignAlligatorActivityMembersInjector implements MembersInjector<DetailedReferralCampaignAlligatorActivity> {
    /**
     * The tracker is assigned by reference, so the activity shares the instance it is given rather
     * than a copy.
     */
    public static void injectNavigationHelper(DetailedReferralCampaignAlligatorActivity detailedReferralCampaignAlligatorActivity, AnalyticsTracker analyticsTracker) {
        detailedReferralCampaignAlligatorActivity.analyticsService = analyticsTracker;
    }

    public static void injectDateFormatter(DetailedReferralCampaignAlligatorActivity detailedReferralCampaignAlligatorActivity, AnalyticsStrings analyticsStrings) {
        detailedReferralCampaignAlligatorActivity.analyticsStrings = analyticsStrings;
    }

    public static void injectAnalyticsHelper(DetailedReferralCampaignAlligatorActivity detailedReferralCampaignAlligatorActivity, AppConfigService appConfigService) {
        detailedReferralCampaignAlligatorActivity.appConfigService = appConfigService;
    }

    public static void injectAndroidInjector(DetailedReferralCampaignAlligatorActivity detailedReferralCampaignAlligatorActivity, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        detailedReferralCampaignAlligatorActivity.injector = dispatchingAndroidInjector;
    }

    /**
     * Only the reference is stored; nothing here attaches the activity to the presenter.
     */
    public static void injectReferralPresenter(DetailedReferralCampaignAlligatorActivity detailedReferralCampaignAlligatorActivity, ReferralPresenter referralPresenter) {
        detailedReferralCampaignAlligatorActivity.presenter = referralPresenter;
    }
}
