/*
 * Dagger subcomponent that injects an ActivityContentFragment using FeedFragmentModule.
 */
package com.norrarex.activityfeed.di;

import com.norrarex.activityfeed.ui.ActivityContentFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules={FeedFragmentModule.class})
public interface FeedFragmentSubcomponent extends AndroidInjector<ActivityContentFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<ActivityContentFragment> {
        /**
         * Binding the fragment instance here supplies the fragment parameter of
         * FeedFragmentModule's provider methods.
         */
        @Override
        AndroidInjector<ActivityContentFragment> create(
        @BindsInstance ActivityContentFragment instance);
    }

}
