/*
 * Asks UserModule for the PasswordView of a ChangePasswordFragment and throws a
 * NullPointerException on a null result.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.password.PasswordView;
import com.norrarex.norrarex.fragments.ChangePasswordFragment;

public abstract class UserViewFactory implements dagger.internal.Factory<PasswordView> {
  public static PasswordView provideView(UserModule instance, ChangePasswordFragment activity) {
    PasswordView view = instance.provideView(activity);
    dagger.internal.Preconditions.checkNotNull(view);
    return view;
  }
}
