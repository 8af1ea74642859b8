/*
 * Subcomponent for CardLinkErrorActivity with CardLinkErrorModule; BindingsModule maps the
 * activity class to this factory.
 */
package com.norrarex.norrarex.navigation;

import com.norrarex.norrarex.linkCard.CardLinkErrorActivity;
import com.norrarex.norrarex.linkCard.CardLinkErrorModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = CardLinkErrorModule.class)
public interface CardLinkErrorSubcomponent extends AndroidInjector<CardLinkErrorActivity> {

    @Subcomponent.Factory
    interface CardLinkErrorSubcomponentFactory extends AndroidInjector.Factory<CardLinkErrorActivity> {
        @Override
        AndroidInjector<CardLinkErrorActivity> create(@BindsInstance CardLinkErrorActivity seedInstance);
    }

}
