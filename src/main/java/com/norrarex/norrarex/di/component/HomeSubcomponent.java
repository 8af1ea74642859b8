/*
 * Declares the Dagger subcomponent that injects a UserFeedbackDialogFragment using bindings from
 * FeedbackSummaryModule plus those inherited from its parent component.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.feedback.di.FeedbackSummaryModule;
import com.norrarex.norrarex.feedback.dialog.UserFeedbackDialogFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
  modules = { FeedbackSummaryModule.class }
)
public interface HomeSubcomponent
extends AndroidInjector<UserFeedbackDialogFragment> {
  @Subcomponent.Factory
  interface HomeSubcomponentFactory
  extends AndroidInjector.Factory<UserFeedbackDialogFragment> {
    @Override
    AndroidInjector<UserFeedbackDialogFragment> create(@BindsInstance UserFeedbackDialogFragment instance);
  }
}
