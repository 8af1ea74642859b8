/*
 * Supplies static setters that fill six CompetitionActivity fields: an AnalyticsTracker,
 * AnalyticsStrings, an AppConfigService, a Navigator, a SessionService and a
 * CompetitionsPresenter. Each setter only stores its argument, without a null check, so the order
 * of calls does not matter and calling one twice keeps the last value. No dispatching Android
 * injector is set for this activity here.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.lib.d.d.api.SessionService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.competitions.CompetitionsPresenter;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;

public abstract class CompetitionActivityMembersInjector implements MembersInjector<CompetitionActivity> {
    public static void injectNavigationHelper(CompetitionActivity competitionActivity, AnalyticsTracker analyticsTracker) {
        competitionActivity.analytics = analyticsTracker;
    }

    public static void injectDateFormatter(CompetitionActivity competitionActivity, AnalyticsStrings analyticsStrings) {
        competitionActivity.analyticsStringValue = analyticsStrings;
    }

    public static void injectAnalyticsHelper(CompetitionActivity competitionActivity, AppConfigService appConfigService) {
        competitionActivity.appConfigService = appConfigService;
    }

    public static void injectSessionManager(CompetitionActivity competitionActivity, Navigator navigator) {
        competitionActivity.appNavigation = navigator;
    }

    /**
     * Stores the SessionService in sessionService.
     */
    public static void injectUserRepository(CompetitionActivity competitionActivity, SessionService sessionService) {
        competitionActivity.sessionService = sessionService;
    }

    /**
     * Only the reference is stored; nothing here attaches the activity to the presenter.
     */
    public static void injectCompetitionPresenter(CompetitionActivity competitionActivity, CompetitionsPresenter competitionsPresenter) {
        competitionActivity.presenter = competitionsPresenter;
    }
}
