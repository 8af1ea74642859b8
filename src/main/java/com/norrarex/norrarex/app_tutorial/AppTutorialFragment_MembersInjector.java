/*
 * Fills the two injected fields of AppTutorialFragment. injectMembers takes one value from each
 * provider, analytics first and then experimentService, and writes each straight into the
 * fragment's public field through the static inject methods. Those static methods can also be
 * called on their own to set a single field.
 */
package com.norrarex.norrarex.app_tutorial;

import com.norrarex.norrarex.location.ExperimentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppTutorialFragment_MembersInjector implements MembersInjector<AppTutorialFragment> {
    private final Provider<AppTutorialAnalytics> analyticsProvider;
    private final Provider<ExperimentService> experimentServiceProvider;

    public AppTutorialFragment_MembersInjector(Provider<AppTutorialAnalytics> analyticsProvider, Provider<ExperimentService> experimentServiceProvider) {
        this.analyticsProvider = analyticsProvider;
        this.experimentServiceProvider = experimentServiceProvider;
    }

    @Override
    public void injectMembers(AppTutorialFragment instance) {
        injectAnalytics(instance, analyticsProvider.get());
        injectExperimentService(instance, experimentServiceProvider.get());
    }

    public static void injectAnalytics(AppTutorialFragment appTutorialFragment, AppTutorialAnalytics appTutorialAnalytics) {
        appTutorialFragment.analytics = appTutorialAnalytics;
    }

    public static void injectExperimentService(AppTutorialFragment appTutorialFragment, ExperimentService experimentService) {
        appTutorialFragment.experimentService = experimentService;
    }
}
