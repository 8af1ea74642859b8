/*
 * Declares how the profile presenter shows a user's names and birth date and confirms a saved
 * update.
 */
package com.norrarex.norrarex.profile;

import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView2;

import java.util.Date;

public interface ProfileView extends LoadingView2, ErrorView
{
	void showProfile(String firstName, String lastName, Date dateOfBirth);
	
	void onProfileUpdated();
}
