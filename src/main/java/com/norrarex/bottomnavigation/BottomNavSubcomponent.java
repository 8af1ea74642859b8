/*
 * Dagger subcomponent that injects a BottomNavigationFragment, combining the bottom-nav providers
 * with the bindings of the feature screens hosted under it.
 */
package com.norrarex.bottomnavigation;

import com.norrarex.activityfeed.di.EmptyGroupModule;
import com.norrarex.wallet.WalletBindingModule;
import com.norrarex.norrarex.di.BaseModule;
import com.norrarex.norrarex.feedback.di.FeedbackBindingsModule;
import com.norrarex.norrarex.homeFeedFragment.HomeFeedBindings;
import com.norrarex.norrarex.linkcard.di.LinkCardEmptyModule;
import com.norrarex.norrarex.places.PlacesModule;
import com.norrarex.norrarex.retailerplaceholder.RetailerBindingModule;
import com.norrarex.norrarex.storeFinder.di.StoreFinderBindingModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Every module listed here shares this subcomponent's graph, so the fragment bound at creation is
 * visible to all of them.
 */
@Subcomponent(modules = {RetailerBindingModule.class, BottomNavModule.class, StoreFinderBindingModule.class, WalletBindingModule.class, EmptyGroupModule.class, LinkCardEmptyModule.class, PlacesModule.class, BaseModule.class, HomeFeedBindings.class, FeedbackBindingsModule.class})
public interface BottomNavSubcomponent extends AndroidInjector<BottomNavigationFragment> {

    // The fragment passed to create is bound as an instance, which is how BottomNavModule's
    // providers receive it.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BottomNavigationFragment> {
        @Override
        AndroidInjector<BottomNavigationFragment> create(@BindsInstance BottomNavigationFragment obj);
    }
}
