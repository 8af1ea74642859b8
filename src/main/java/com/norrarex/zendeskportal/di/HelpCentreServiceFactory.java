/*
 * Static provision helper that gets the ContactView for a HelpCentreActivity from LifecycleModule
 * and throws if the module returns null.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.contact.ContactView;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;

public abstract class HelpCentreServiceFactory implements dagger.internal.Factory<ContactView> {
  public static ContactView provideActivityDelegate(LifecycleModule lifecycleModule, HelpCentreActivity activity) {
    ContactView contactView = lifecycleModule.provideActivityDelegate(activity);
    dagger.internal.Preconditions.checkNotNull(contactView);
    return contactView;
  }
}
