package com.norrarex.norrarex.di;

import dagger.Module;
import com.norrarex.norrarex.fragments.DiscoverFragment;
import com.norrarex.norrarex.fragments.LocationPromptDialog;
import com.norrarex.norrarex.fragments.LocationPromptSubcomponent;
import com.norrarex.norrarex.places.PlacesFragment;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = {com.norrarex.norrarex.places.FragmentSubcomponent.class, com.norrarex.norrarex.di.FragmentSubcomponent.class,
        LocationPromptSubcomponent.class})
public interface BaseModule {

    @Binds
    @IntoMap
    @ClassKey(PlacesFragment.class)
    AndroidInjector.Factory<?> bindPlacesFragmentInjectorFactory(com.norrarex.norrarex.places.FragmentSubcomponent.FragmentSubcomponentFactory factory);

    @Binds
    @IntoMap
    @ClassKey(DiscoverFragment.class)
    AndroidInjector.Factory<?> bindDiscoverFragmentInjectorFactory(com.norrarex.norrarex.di.FragmentSubcomponent.FragmentSubcomponentFactory factory);

    // The discover screen's location prompt (a dialog in its child fragments).
    @Binds
    @IntoMap
    @ClassKey(LocationPromptDialog.class)
    AndroidInjector.Factory<?> bindLocationPromptDialogInjectorFactory(LocationPromptSubcomponent.Factory factory);
}
