/*
 * Static provision helper that gets the host activity as HelpCentreActivityInterface from
 * ZendeskFragmentModule and rejects a null result.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;

public abstract class HelpCentreActivityFactory implements dagger.internal.Factory<HelpCentreActivityInterface> {
  public static HelpCentreActivityInterface provideHelpCentreActivity(ZendeskFragmentModule zendeskFragmentModule,
      HelpCentreActivity activity) {
    HelpCentreActivityInterface helpCentreActivityInterface =
        zendeskFragmentModule.provideHelpCentreActivity(activity);
    // The module returns the activity itself, so this check fails only if a null activity was
    // passed in.
    dagger.internal.Preconditions.checkNotNull(helpCentreActivityInterface);
    return helpCentreActivityInterface;
  }
}
