/*
 * Subcomponent that injects a HelpfulOptionsSheet using ActivityViewModule. Its factory binds the
 * sheet passed in as an instance, making it available to that module's bindings.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.ui.HelpfulOptionsSheet;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = ActivityViewModule.class)
public interface ContactSubcomponent extends AndroidInjector<HelpfulOptionsSheet> {

  @Subcomponent.Factory
  interface ContactSubcomponentFactory extends AndroidInjector.Factory<HelpfulOptionsSheet> {
    @Override
    AndroidInjector<HelpfulOptionsSheet> create(@BindsInstance() HelpfulOptionsSheet contactView);
  }
}
