/*
 * Dagger subcomponent that injects a TicketListFragment using TicketListModule. Its factory takes
 * the fragment as a bound instance, which lets that module's providers receive the fragment as a
 * parameter.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.ui.TicketListFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {TicketListModule.class})
public interface HelpCentreSubcomponent extends AndroidInjector<TicketListFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TicketListFragment> {

        @Override
        AndroidInjector<TicketListFragment> create(@BindsInstance TicketListFragment obj);
    }
}
