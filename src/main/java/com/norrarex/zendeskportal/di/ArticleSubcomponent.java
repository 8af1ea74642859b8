/*
 * Subcomponent that injects an ArticlesFragment using HelpCentreModule. Its factory binds the
 * passed fragment into the graph as an instance, so those bindings can depend on it.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.ui.ArticlesFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = HelpCentreModule.class)
public interface ArticleSubcomponent extends AndroidInjector<ArticlesFragment> {

  @Subcomponent.Factory
  interface ArticleSubcomponentFactory extends AndroidInjector.Factory<ArticlesFragment> {
    @Override
    AndroidInjector<ArticlesFragment> create(@BindsInstance() ArticlesFragment articlesFragment);
  }
}
