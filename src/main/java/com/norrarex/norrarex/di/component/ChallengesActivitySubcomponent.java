/*
 * Declares the injector for UserFeedbackAdditionalFragment, a fragment rather than an activity,
 * with bindings from FeedbackPresenterModule; create binds the fragment passed in so presenter
 * bindings can take it as a dependency.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.feedback.di.FeedbackPresenterModule;
import com.norrarex.norrarex.feedback.dialog.UserFeedbackAdditionalFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = FeedbackPresenterModule.class)
public interface ChallengesActivitySubcomponent
    extends AndroidInjector<UserFeedbackAdditionalFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<UserFeedbackAdditionalFragment> {
    @Override
    AndroidInjector<UserFeedbackAdditionalFragment> create(
        @BindsInstance UserFeedbackAdditionalFragment instance);
  }
}
