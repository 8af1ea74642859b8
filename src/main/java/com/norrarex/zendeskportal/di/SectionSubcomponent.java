/*
 * Subcomponent that injects an ArticleDetailFragment using FeedbackModule. Its factory binds the
 * fragment passed in as an instance, so those bindings can receive it.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.ui.ArticleDetailFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = FeedbackModule.class)
public interface SectionSubcomponent extends AndroidInjector<ArticleDetailFragment> {

  @Subcomponent.Factory
  interface SectionSubcomponentFactory extends AndroidInjector.Factory<ArticleDetailFragment> {
    @Override
    AndroidInjector<ArticleDetailFragment> create(@BindsInstance() ArticleDetailFragment articleDetailFragment);
  }
}
