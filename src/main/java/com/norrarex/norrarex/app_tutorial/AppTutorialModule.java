/*
 * Supplies TutorialAnalyticsTracker wherever AppTutorialAnalytics is requested, through the
 * included BindingModule.
 */
package com.norrarex.norrarex.app_tutorial;

import dagger.Binds;
import dagger.Module;

@Module(
        includes = {AppTutorialModule.BindingModule.class}
)
public final class AppTutorialModule {
    @Module
    public interface BindingModule {
        @Binds
        AppTutorialAnalytics bindAnalytics(TutorialAnalyticsTracker analytics);
    }
}
