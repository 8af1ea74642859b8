package com.norrarex.norrarex.app_tutorial;

import com.norrarex.norrarex.location.ExperimentService;

import dagger.MembersInjector;

/**
 * Writes the fragment's public injected fields directly. The skip and finish handlers throw if
 * these fields are still null.
 */
public final class AppTutorialFragment_MembersInjector implements MembersInjector<AppTutorialFragment> {
    public static void injectAnalytics(AppTutorialFragment appTutorialFragment, AppTutorialAnalytics appTutorialAnalytics) {
        appTutorialFragment.analytics = appTutorialAnalytics;
    }

    public static void injectExperimentService(AppTutorialFragment appTutorialFragment, ExperimentService experimentService) {
        appTutorialFragment.experimentService = experimentService;
    }
}
