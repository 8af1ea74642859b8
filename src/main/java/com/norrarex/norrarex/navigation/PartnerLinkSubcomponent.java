/*
 * Injector for PartnerLinkActivity drawing on PartnerLinkModule; its factory sits under the
 * activity's class in BindingsModule.
 */
package com.norrarex.norrarex.navigation;

import com.norrarex.norrarex.partnerLink.ui.PartnerLinkActivity;
import com.norrarex.norrarex.partnerLink.di.PartnerLinkModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = PartnerLinkModule.class)
public interface PartnerLinkSubcomponent extends AndroidInjector<PartnerLinkActivity> {

    @Subcomponent.Factory
    interface PartnerLinkSubcomponentFactory extends AndroidInjector.Factory<PartnerLinkActivity> {
        /**
         * create binds the activity into the graph the injector is built from.
         */
        @Override
        AndroidInjector<PartnerLinkActivity> create(@BindsInstance PartnerLinkActivity seedInstance);
    }

}
