/*
 * Lets Dagger obtain an ActivityFeedFilter through the Factory interface. get() pulls an
 * ActivityService from its provider on each call and passes it, with the held AppModule, to the
 * static method. That method calls provideActivityFeedRepository and throws a NullPointerException
 * if the result is null.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.ActivityService;
import com.norrarex.norrarex.feed.filter.ActivityFeedFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideActivityFeedRepositoryFactory implements Factory<ActivityFeedFilter> {
    private final AppModule module;
    private final Provider<ActivityService> activityServiceProvider;

    public ProvideActivityFeedRepositoryFactory(AppModule module, Provider<ActivityService> activityServiceProvider) {
        this.module = module;
        this.activityServiceProvider = activityServiceProvider;
    }

    public static ActivityFeedFilter provideActivityFeedRepository(AppModule module, ActivityService activityFeedRequester) {
        return Preconditions.checkNotNullFromProvides(module.provideActivityFeedRepository(activityFeedRequester));
    }

    public ActivityFeedFilter get() {
        return provideActivityFeedRepository(module, activityServiceProvider.get());
    }
}
