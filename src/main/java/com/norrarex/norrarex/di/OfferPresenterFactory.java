package com.norrarex.norrarex.di;

import com.norrarex.norrarex.user.UserRepository;
import com.norrarex.norrarex.fragments.UserInfoFragment;
import com.norrarex.norrarex.profile.ProfilePresenter;

import dagger.a.c;
import dagger.a.g_2;

final public class OfferPresenterFactory implements c<ProfilePresenter> {
  /**
   * Forwards to OfferFragmentModule.provideOfferPresenter and hands the result to g_2.e before
   * returning it.
   */
  public static ProfilePresenter provide(OfferFragmentModule instance, UserInfoFragment fragment, UserRepository interactor) {
    ProfilePresenter profilePresenter = instance.provideOfferPresenter(fragment, interactor);
    g_2.e(profilePresenter);
    return profilePresenter;
  }
}
