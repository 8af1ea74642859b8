package com.norrarex.norrarex.linkcard.di;

import com.norrarex.norrarex.settings.preferences.SettingsFragment2;
import com.norrarex.norrarex.settings.presenter.SettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Holds only the static helpers; Dagger generates the real factory or injector
public abstract class LinkCardViewFactory implements Factory<SettingsView> {
  /**
   * Takes the view from the module, passes it to Preconditions.e, then returns it unchanged.
   */
  public static SettingsView provideView(LinkCardModule module, SettingsFragment2 fragment) {
    SettingsView settingsView = module.provideView(fragment);
    Preconditions.checkNotNull(settingsView);
    return settingsView;
  }
}
