/*
 * Static setters that fill the two @Inject fields of SectionsFragment, presenter and
 * helpCentreActivityInterface, with values from the caller. The class is abstract and leaves
 * injectMembers unimplemented.
 */
package com.norrarex.zendeskportal.ui;

import com.norrarex.zendeskportal.helpcentre2.HelpCentreSectionsPresenter;

import dagger.MembersInjector;

public abstract class SectionsPresenterMembersInjector implements MembersInjector<SectionsFragment> {

  public static void injectHelpCentreInterface(
      SectionsFragment instance, HelpCentreActivityInterface helpCentreInterface) {
    instance.helpCentreActivityInterface = helpCentreInterface;
  }

  public static void injectPresenter(
      SectionsFragment instance, HelpCentreSectionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
