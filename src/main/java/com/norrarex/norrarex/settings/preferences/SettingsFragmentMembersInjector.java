/*
 * Assigns each injected dependency of SettingsFragment2 by writing its public field directly, one
 * static method per field. The class is abstract and gives no injectMembers body, so its methods
 * are called without an instance. They must run before the fragment reaches lifecycle code that
 * reads these fields.
 */
package com.norrarex.norrarex.settings.preferences;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.settings.presenter.LinkCardAnalytics;
import com.norrarex.norrarex.settings.presenter.SettingsPresenter;

import dagger.MembersInjector;

public abstract class SettingsFragmentMembersInjector implements MembersInjector<SettingsFragment2> {
   public static void injectAnalytics(SettingsFragment2 fragment, LinkCardAnalytics analytics) {
      fragment.analytics = analytics;
   }

   public static void injectAppConfig(SettingsFragment2 fragment, AppConfigService appConfig) {
      fragment.appConfig = appConfig;
   }

   public static void injectAppNavigator(SettingsFragment2 fragment, Navigator appNavigator) {
      fragment.appNavigator = appNavigator;
   }

   public static void injectExperimentService(SettingsFragment2 fragment, ExperimentService experimentService) {
      fragment.experimentService = experimentService;
   }

   public static void injectPresenter(SettingsFragment2 fragment, SettingsPresenter presenter) {
      fragment.presenter = presenter;
   }
}
