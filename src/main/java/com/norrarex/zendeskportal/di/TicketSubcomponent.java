/*
 * Subcomponent that injects a SectionsFragment using SectionsModule. Its factory binds the
 * fragment passed in as an instance, so that module's bindings can use it.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.ui.SectionsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = SectionsModule.class)
public interface TicketSubcomponent extends AndroidInjector<SectionsFragment> {

  @Subcomponent.Factory
  interface TicketSubcomponentFactory extends AndroidInjector.Factory<SectionsFragment> {
    @Override
    AndroidInjector<SectionsFragment> create(@BindsInstance() SectionsFragment sectionsFragment);

  }
}
