/*
 * Declares the profile presenter contract: load the user and submit edited names and birth date.
 */
package com.norrarex.norrarex.profile;

import com.norrarex.norrarex.mvp.BasePresenter2;

import java.util.Date;

public interface ProfilePresenter extends BasePresenter2<ProfileView>
{
	void loadUser();
	
	void updateProfile(String firstName, String lastName, Date dateOfBirth);
}
