/*
 * Holds a static helper that writes a ResetPasswordPresenter straight into ResetPasswordActivity's
 * public presenter field during member injection.
 */
package com.norrarex.signuplogin.resetpassword;

import com.norrarex.signuplogin.resetpassword2.ResetPasswordPresenter;

import dagger.MembersInjector;

public abstract class ResetPasswordActivityMembersInjector implements MembersInjector<ResetPasswordActivity> {

	public static void injectPresenter(ResetPasswordActivity instance, ResetPasswordPresenter presenter) {
		instance.presenter = presenter;
	}

}
