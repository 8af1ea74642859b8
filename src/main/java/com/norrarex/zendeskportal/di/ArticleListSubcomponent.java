/*
 * Subcomponent that injects a HelpCentreFragment using ArticleListModule. Its factory binds the
 * passed fragment as an instance, which is how that module's provider methods receive it.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.ui.HelpCentreFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = ArticleListModule.class)
public interface ArticleListSubcomponent extends AndroidInjector<HelpCentreFragment> {

  @Subcomponent.Factory
  interface ArticleListSubcomponentFactory extends AndroidInjector.Factory<HelpCentreFragment> {
    @Override
    AndroidInjector<HelpCentreFragment> create(@BindsInstance() HelpCentreFragment helpCentreFragment);
  }
}
