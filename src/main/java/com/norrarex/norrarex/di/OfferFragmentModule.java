/*
 * Builds the profile presenter for UserInfoFragment. It passes the fragment itself, then its
 * lifecycle event stream, then the UserRepository to a new ProfilePresenterImpl on each request.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.user.UserRepository;
import com.norrarex.norrarex.fragments.UserInfoFragment;
import com.norrarex.norrarex.profile.ProfilePresenter;
import com.norrarex.norrarex.profile.ProfilePresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
final public class OfferFragmentModule {

    @Provides
    public final ProfilePresenter provideOfferPresenter(UserInfoFragment fragment, UserRepository interactor) {
        return new ProfilePresenterImpl(fragment, fragment.getLifecycleEvents(), interactor);
    }
}
