/*
 * Static setters that write dependencies straight into package-visible fields of a ModalActivity:
 * the navigator, the Android injector, a ModalMapper, a KeyValueStore, the presenter and a
 * SupportContact. The class is abstract with no instance state, so callers use only the static
 * methods. Each one assigns a single field and nothing else, so the calls can run in any order and
 * a null argument is stored as is.
 */
package com.norrarex.norrarex.ui.activities;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.helpcentre.SupportContact;
import com.norrarex.norrarex.utils.ModalMapper;

public abstract class ModalActivityMembersInjector implements MembersInjector<ModalActivity> {
    public static void injectNavigator(ModalActivity instance, Navigator navigator) {
        instance.appNavigator = navigator;
    }
  public static void injectAndroidInjector(ModalActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.injector = androidInjector;
  }

  public static void injectSessionManager(ModalActivity instance, ModalMapper sessionManager) {
    instance.modalMapper = sessionManager;
  }

  public static void injectAnalytics(ModalActivity instance, KeyValueStore preferenceService) {
    instance.preferenceService = preferenceService;
  }

  public static void injectPresenter(ModalActivity instance, ModalActivityView presenter) {
    instance.presenter = presenter;
  }

  public static void injectFeatureFlags(ModalActivity instance, SupportContact zendeskService) {
    instance.zendeskService = zendeskService;
  }
}
