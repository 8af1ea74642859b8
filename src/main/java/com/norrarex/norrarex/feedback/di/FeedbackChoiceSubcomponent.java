/*
 * Subcomponent that injects a UserFeedbackBannerFragment, using FeedbackChoiceModule.
 */
package com.norrarex.norrarex.feedback.di;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import com.norrarex.norrarex.feedback.dialog.UserFeedbackBannerFragment;

@Subcomponent(modules = { FeedbackChoiceModule.class })
public interface FeedbackChoiceSubcomponent extends AndroidInjector<UserFeedbackBannerFragment>
{
    // create() binds the given fragment into this subcomponent's graph, which is how
    // FeedbackChoiceModule receives it as a parameter.
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<UserFeedbackBannerFragment>
    {
        @Override
        AndroidInjector<UserFeedbackBannerFragment> create(@BindsInstance UserFeedbackBannerFragment instance);
    }
}
