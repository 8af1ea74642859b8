package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.contact.ContactView;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;

public final class HelpCentreServiceFactory implements dagger.a.c<ContactView> {
  /**
   * LifecycleModule.provideActivityDelegate supplies the ContactView for the activity, and this
   * factory returns that same object.
   */
  public static ContactView provideActivityDelegate(LifecycleModule lifecycleModule, HelpCentreActivity activity) {
    ContactView contactView = lifecycleModule.provideActivityDelegate(activity);
    dagger.a.g_2.e(contactView);
    return contactView;
  }
}
