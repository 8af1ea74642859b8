/*
 * Dagger member-injection helper that assigns the ProfilePresenter to UserInfoFragment's public
 * presenter field.
 */
package com.norrarex.norrarex.fragments;

import com.norrarex.norrarex.profile.ProfilePresenter;

import dagger.MembersInjector;

public abstract class UserInfoFragmentMembersInjector implements MembersInjector<UserInfoFragment> {
    public static void injectPresenter(UserInfoFragment userInfoFragment, ProfilePresenter profilePresenter) {
        userInfoFragment.presenter = profilePresenter;
    }
}
