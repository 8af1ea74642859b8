/*
 * Exposes OfferFragmentModule's profile-presenter provider as a static call that rejects a null
 * result.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.user.UserRepository;
import com.norrarex.norrarex.fragments.UserInfoFragment;
import com.norrarex.norrarex.profile.ProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class OfferPresenterFactory implements Factory<ProfilePresenter> {
  /**
   * Forwards to OfferFragmentModule.provideOfferPresenter and hands the result to Preconditions.e before
   * returning it.
   */
  public static ProfilePresenter provide(OfferFragmentModule instance, UserInfoFragment fragment, UserRepository interactor) {
    ProfilePresenter profilePresenter = instance.provideOfferPresenter(fragment, interactor);
    // checkNotNull throws NullPointerException when the module returns null; otherwise the
    // module's own instance is passed back unchanged.
    Preconditions.checkNotNull(profilePresenter);
    return profilePresenter;
  }
}
