/*
 * Subcomponent whose injector fills a DeeplinkRouterFragment from HomeActivityPresenterModule;
 * NavigationModule keys its factory to that fragment class.
 */
package com.norrarex.norrarex.navigation;

import com.norrarex.norrarex.di.HomeActivityPresenterModule;
import com.norrarex.norrarex.ui.activities.DeeplinkRouterFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = HomeActivityPresenterModule.class)
public interface MainActivitySubcomponent extends AndroidInjector<DeeplinkRouterFragment> {

    @Subcomponent.Factory
    interface MainActivitySubcomponentFactory extends AndroidInjector.Factory<DeeplinkRouterFragment> {
        /**
         * The fragment passed in is bound so that the module's providers can receive it.
         */
        @Override
        AndroidInjector<DeeplinkRouterFragment> create(@BindsInstance DeeplinkRouterFragment seedInstance);
    }
}
