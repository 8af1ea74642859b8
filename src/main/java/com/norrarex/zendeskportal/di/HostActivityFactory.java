/*
 * Static provision helper that gets the host activity as HelpCentreActivityInterface from
 * ArticleListModule and rejects a null result.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;

public abstract class HostActivityFactory implements dagger.internal.Factory<HelpCentreActivityInterface> {
  public static HelpCentreActivityInterface provideHostActivity(ArticleListModule articleListModule,
      HelpCentreActivity activity) {
    HelpCentreActivityInterface helpCentreActivityInterface =
        articleListModule.provideHostActivity(activity);
    // The module returns the activity unchanged, so this throws only when a null activity reached
    // the helper.
    dagger.internal.Preconditions.checkNotNull(helpCentreActivityInterface);
    return helpCentreActivityInterface;
  }
}
