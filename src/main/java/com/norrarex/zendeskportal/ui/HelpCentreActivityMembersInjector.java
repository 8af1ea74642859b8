/*
 * Static helpers that set three fields of HelpCentreActivity directly: the help-centre service,
 * the dispatching Android injector and the contact presenter.
 */
package com.norrarex.zendeskportal.ui;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import com.norrarex.norrarex.helpcentre.HelpCentreService;
import com.norrarex.zendeskportal.contact.ContactPresenter;

public abstract class HelpCentreActivityMembersInjector implements MembersInjector<HelpCentreActivity> {

  /**
   * Despite the method name, the service lands in the zendeskService field.
   */
  public static void injectBaseDependency(HelpCentreActivity instance, HelpCentreService helpCentreService) {
    instance.zendeskService = helpCentreService;
  }

  public static void injectAndroidInjector(HelpCentreActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.injector = dispatchingAndroidInjector;
  }

  public static void injectHelpCentrePresenter(HelpCentreActivity instance,
      ContactPresenter helpCentrePresenter) {
    instance.presenter = helpCentrePresenter;
  }
}
