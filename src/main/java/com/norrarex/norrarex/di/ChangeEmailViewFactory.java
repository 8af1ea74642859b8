package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.ChangeEmailFragment;
import com.norrarex.norrarex.account.email.EmailView;

public abstract class ChangeEmailViewFactory implements dagger.internal.Factory<EmailView> {
  /**
   * Returns the fragment itself as its EmailView, passed through dagger.internal.Preconditions.e first.
   */
  public static EmailView create(ChangeEmailModule module, ChangeEmailFragment fragment) {
    EmailView view = module.provideChangeEmailView(fragment);
    dagger.internal.Preconditions.checkNotNull(view);
    return view;
  }
}
