package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.ChangeEmailFragment;
import com.norrarex.norrarex.account.email.EmailView;

public final class ChangeEmailViewFactory implements dagger.a.c<EmailView> {
  /**
   * Returns the fragment itself as its EmailView, passed through dagger.a.g_2.e first.
   */
  public static EmailView create(ChangeEmailModule module, ChangeEmailFragment fragment) {
    EmailView view = module.provideChangeEmailView(fragment);
    dagger.a.g_2.e(view);
    return view;
  }
}
