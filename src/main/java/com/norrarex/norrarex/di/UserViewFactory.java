package com.norrarex.norrarex.di;

import com.norrarex.norrarex.password.PasswordView;
import com.norrarex.norrarex.fragments.ChangePasswordFragment;

public final class UserViewFactory implements dagger.a.c<PasswordView> {
  /**
   * Returns the ChangePasswordFragment argument itself as the PasswordView.
   */
  public static PasswordView provideView(UserModule instance, ChangePasswordFragment activity) {
    PasswordView view = instance.provideView(activity);
    dagger.a.g_2.e(view);
    return view;
  }
}
