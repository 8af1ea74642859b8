/*
 * Subcomponent that injects a SearchArticlesFragment using ArticleModule. Its factory binds the
 * fragment passed in as an instance, so that module's bindings can depend on it.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.ui.SearchArticlesFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = ArticleModule.class)
public interface RequestSubcomponent extends AndroidInjector<SearchArticlesFragment> {

  @Subcomponent.Factory
  interface RequestSubcomponentFactory extends AndroidInjector.Factory<SearchArticlesFragment> {
    @Override
    AndroidInjector<SearchArticlesFragment> create(@BindsInstance() SearchArticlesFragment searchArticlesFragment);
  }
}
