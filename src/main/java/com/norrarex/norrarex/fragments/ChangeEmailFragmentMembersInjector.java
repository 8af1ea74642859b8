/*
 * Lets Dagger write the presenter straight into the fragment's field, which is why that field is
 * public.
 */
package com.norrarex.norrarex.fragments;

import com.norrarex.norrarex.account.email.EmailPresenter;

import dagger.MembersInjector;

public abstract class ChangeEmailFragmentMembersInjector implements MembersInjector<ChangeEmailFragment> {
  public static void injectPresenter(ChangeEmailFragment fragment, EmailPresenter presenter) {
    fragment.presenter = presenter;
  }
}
