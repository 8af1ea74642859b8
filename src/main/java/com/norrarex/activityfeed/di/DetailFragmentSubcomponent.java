/*
 * Dagger subcomponent that injects an ActivityFeedFragment and binds that fragment as an instance
 * for DetailScreenModule to expose.
 */
package com.norrarex.activityfeed.di;

import com.norrarex.activityfeed.ui.ActivityFeedFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * EmptyFeedModule registers injector factories for the three child fragments under this
 * subcomponent.
 */
@Subcomponent(modules={EmptyFeedModule.class, DetailScreenModule.class})
public interface DetailFragmentSubcomponent extends AndroidInjector<ActivityFeedFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<ActivityFeedFragment> {
        @Override
        AndroidInjector<ActivityFeedFragment> create(
        @BindsInstance ActivityFeedFragment instance);
    }

}
