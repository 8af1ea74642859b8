/*
 * Builds the injector for CardDetailFragment from WidgetPresenterModule, the only module this
 * subcomponent installs.
 */
package com.norrarex.norrarex.navigation;

import com.norrarex.norrarex.di.WidgetPresenterModule;
import com.norrarex.norrarex.fragments.CardDetailFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {WidgetPresenterModule.class})
public interface CardDetailSubcomponent extends AndroidInjector<CardDetailFragment> {

    @Subcomponent.Factory
    interface CardDetailSubcomponentFactory extends AndroidInjector.Factory<CardDetailFragment> {
        /**
         * create binds the given fragment as an instance, making it injectable into that module's
         * providers.
         */
        @Override
        AndroidInjector<CardDetailFragment> create(@BindsInstance CardDetailFragment seedInstance);
    }

}
