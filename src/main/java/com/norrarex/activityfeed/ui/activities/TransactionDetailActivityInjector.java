/*
 * Dagger members-injection helpers, each writing one dependency into a public @Inject field of
 * TransactionDetailActivity. Parameter and field names differ: preferences goes to dataCache,
 * appNavigator to appNavigation, router to experimentService and feedView to
 * transactionDetailPresenter. Renaming a field means changing its matching helper.
 */
package com.norrarex.activityfeed.ui.activities;

import com.norrarex.activityfeed.presentation.TransactionDetailPresenter;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.nav.destination.Navigator;

import dagger.MembersInjector;

public abstract class TransactionDetailActivityInjector implements MembersInjector<TransactionDetailActivity> {
    /**
     * Each helper assigns directly with no null check, so whatever the caller supplies is stored
     * as is.
     */
    public static void injectAnalytics(TransactionDetailActivity transactionDetailActivity, AnalyticsTracker analytics) {
        transactionDetailActivity.analytics = analytics;
    }

    public static void injectPreferences(TransactionDetailActivity transactionDetailActivity, AppConfigService preferences) {
        transactionDetailActivity.dataCache = preferences;
    }

    public static void injectAppNavigator(TransactionDetailActivity transactionDetailActivity, Navigator appNavigator) {
        transactionDetailActivity.appNavigation = appNavigator;
    }

    public static void injectRouter(TransactionDetailActivity transactionDetailActivity, ExperimentService router) {
        transactionDetailActivity.experimentService = router;
    }

    public static void injectFeedView(TransactionDetailActivity transactionDetailActivity, TransactionDetailPresenter feedView) {
        transactionDetailActivity.transactionDetailPresenter = feedView;
    }

}
