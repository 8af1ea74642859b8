/*
 * Dagger subcomponent that injects a TicketThreadFragment using ZendeskFragmentModule. Its factory
 * binds the fragment instance into the graph so providers can take it as a parameter.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.ui.TicketThreadFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {ZendeskFragmentModule.class})
public interface TicketListSubcomponent extends AndroidInjector<TicketThreadFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TicketThreadFragment> {

        @Override
        AndroidInjector<TicketThreadFragment> create(@BindsInstance TicketThreadFragment obj);
    }
}
