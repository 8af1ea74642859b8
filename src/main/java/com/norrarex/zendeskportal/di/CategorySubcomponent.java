/*
 * Subcomponent that injects a CreateTicketFragment using CreateTicketModule. Its factory binds the
 * fragment passed in as an instance, so that module's bindings can take it as a dependency.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.ui.CreateTicketFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = CreateTicketModule.class)
public interface CategorySubcomponent extends AndroidInjector<CreateTicketFragment> {

  @Subcomponent.Factory
  interface CategorySubcomponentFactory extends AndroidInjector.Factory<CreateTicketFragment> {
    @Override
    AndroidInjector<CreateTicketFragment> create(@BindsInstance() CreateTicketFragment createTicketFragment);
  }
}
