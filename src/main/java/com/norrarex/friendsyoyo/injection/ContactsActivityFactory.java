package com.norrarex.friendsyoyo.injection;

import com.norrarex.friendsyoyo.ui.ShareVoucherActivity;
import com.norrarex.friendsyoyo.ui.ShareVoucherHost;

import dagger.a.c;
import dagger.a.g_2;

/**
 * Calls the module, so the host returned is the activity given.
 */
public final class ContactsActivityFactory implements c<ShareVoucherHost>
{
  public static ShareVoucherHost provideActivity(ContactsFragmentModule module, ShareVoucherActivity activity)
  {
    ShareVoucherHost view = module.provideActivity(activity);
    g_2.e(view);
    return view;
  }
}
