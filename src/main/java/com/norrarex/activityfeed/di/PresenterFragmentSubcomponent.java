/*
 * Dagger subcomponent that injects an ActivityMessagesFragment; FeedPresenterModule supplies its
 * MessagesPresenter.
 */
package com.norrarex.activityfeed.di;

import com.norrarex.activityfeed.ui.ActivityMessagesFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules={FeedPresenterModule.class})
public interface PresenterFragmentSubcomponent extends AndroidInjector<ActivityMessagesFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<ActivityMessagesFragment> {
        /**
         * The bound fragment is what FeedPresenterModule receives when it builds the presenter.
         */
        @Override
        AndroidInjector<ActivityMessagesFragment> create(
        @BindsInstance ActivityMessagesFragment instance);
    }

}
