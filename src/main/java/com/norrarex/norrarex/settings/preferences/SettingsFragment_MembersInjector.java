/*
 * Static helpers that assign the two injected dependencies directly into a SettingsFragment's
 * public fields; a repeated call just overwrites the earlier value.
 */
package com.norrarex.norrarex.settings.preferences;

import com.norrarex.norrarex.location.PreferenceStore;
import com.norrarex.norrarex.nav.destination.Navigator;

public final class SettingsFragment_MembersInjector {
  public static void injectSharedPreferenceService(SettingsFragment instance,
      PreferenceStore sharedPreferenceService) {
    instance.sharedPreferenceService = sharedPreferenceService;
  }

  public static void injectAppNavigator(SettingsFragment instance, Navigator appNavigator) {
    instance.appNavigator = appNavigator;
  }
}
