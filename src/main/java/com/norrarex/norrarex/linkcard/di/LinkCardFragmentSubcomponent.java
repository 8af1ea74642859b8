/*
 * Injects a SettingsFragment2 using LinkCardModule's bindings; its factory takes the fragment
 * instance.
 */
package com.norrarex.norrarex.linkcard.di;

import com.norrarex.norrarex.settings.preferences.SettingsFragment2;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
        modules = LinkCardModule.class
)
public interface LinkCardFragmentSubcomponent extends AndroidInjector<SettingsFragment2> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsFragment2> {
        @Override
        AndroidInjector<SettingsFragment2> create(@BindsInstance SettingsFragment2 instance);
    }
}
