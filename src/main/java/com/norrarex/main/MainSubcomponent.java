/*
 * Dagger subcomponent that injects a MainActivity, built from the listed modules plus the activity
 * instance. Its Factory takes the activity as a bound instance, which lets MainModule's provider
 * methods receive MainActivity as a parameter. MainBindingModule registers this factory under
 * MainActivity's class key so that the Android injector can find it. Two of the modules share the
 * simple name StampCardModule and are written fully qualified to tell them apart.
 */
package com.norrarex.main;

import com.norrarex.bottomnavigation.BottomNavBindingsModule;
import com.norrarex.norrarex.app_tutorial.TutorialModule;
import com.norrarex.norrarex.di.AbstractBaseModule;
import com.norrarex.norrarex.di.HomeActivityPresenterModule;
import com.norrarex.norrarex.navigation.CommonModule;
import com.norrarex.norrarex.navigation.NavigationModule;
import com.norrarex.norrarex.places.PlacesModule;
import com.norrarex.norrarex.storeFinder.di.StoreFinderBindingModule;
import com.norrarex.norrarex.places.RetailerModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {MainModule.class, BottomNavBindingsModule.class, CommonModule.class, HomeActivityPresenterModule.class, NavigationModule.class, RetailerModule.class, PlacesModule.class, TutorialModule.class, com.norrarex.norrarex.stampcard.StampCardModule.class, com.norrarex.norrarex.stampcarddetail.StampCardModule.class, AbstractBaseModule.class, StoreFinderBindingModule.class})
public interface MainSubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MainActivity> {
        @Override
        AndroidInjector<MainActivity> create(@BindsInstance MainActivity instance);
    }
}
