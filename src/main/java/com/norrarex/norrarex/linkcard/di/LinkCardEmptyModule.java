/*
 * Registers the two subcomponents with Dagger so their factories can be bound into the map entries
 * below.
 */
package com.norrarex.norrarex.linkcard.di;

import com.norrarex.norrarex.settings.preferences.SettingsFragment;
import com.norrarex.norrarex.settings.preferences.SettingsFragment2;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@dagger.Module(subcomponents = {LinkCardFragmentSubcomponent.class, LinkCardActivitySubcomponent.class})
public interface LinkCardEmptyModule {

    // A SettingsFragment2 instance is injected by LinkCardFragmentSubcomponent, which carries
    // LinkCardModule.
    @Binds
    @IntoMap
    @ClassKey(SettingsFragment2.class)
    AndroidInjector.Factory<?> bindSettingsFragment2InjectorFactory(LinkCardFragmentSubcomponent.Factory factory);

    // A SettingsFragment instance is injected by LinkCardActivitySubcomponent, which carries only
    // the empty analytics module.
    @Binds
    @IntoMap
    @ClassKey(SettingsFragment.class)
    AndroidInjector.Factory<?> bindSettingsFragmentInjectorFactory(LinkCardActivitySubcomponent.Factory factory);
}
