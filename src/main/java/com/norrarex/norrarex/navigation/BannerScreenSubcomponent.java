/*
 * Dagger subcomponent that injects a DetailBannerScreenAlligatorActivity using BannerModule's
 * bindings; BindingsModule keys its factory to that activity class.
 */
package com.norrarex.norrarex.navigation;

import com.norrarex.norrarex.retailerBanner.di.BannerModule;
import com.norrarex.norrarex.retailerBanner.ui.DetailBannerScreenAlligatorActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = BannerModule.class)
public interface BannerScreenSubcomponent extends AndroidInjector<DetailBannerScreenAlligatorActivity> {

    @Subcomponent.Factory
    interface BannerScreenSubcomponentFactory extends AndroidInjector.Factory<DetailBannerScreenAlligatorActivity> {
        @Override
        AndroidInjector<DetailBannerScreenAlligatorActivity> create(@BindsInstance DetailBannerScreenAlligatorActivity seedInstance);
    }

}
