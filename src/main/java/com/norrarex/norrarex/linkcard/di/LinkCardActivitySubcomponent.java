package com.norrarex.norrarex.linkcard.di;

import com.norrarex.norrarex.settings.preferences.SettingsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects SettingsFragment from the app graph alone (which already binds KeyValueStore, so
 * AnalyticsModule's own KeyValueStore stays out); create receives the instance being injected.
 */
@Subcomponent(
        modules = AnalyticsModule.Empty.class
)
public interface LinkCardActivitySubcomponent extends AndroidInjector<SettingsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsFragment> {
        @Override
        AndroidInjector<SettingsFragment> create(@BindsInstance SettingsFragment instance);
    }
}
