/*
 * Assigns the activity's injected fields directly, which is why appNavigation and presenter are
 * public. Each static method sets one field and does nothing else.
 */
package com.norrarex.signuplogin.login;

import com.norrarex.signuplogin.presentation.login.LoginPresenter;
import com.norrarex.norrarex.nav.destination.Navigator;

import dagger.MembersInjector;

public abstract class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {

    public static void injectAppNavigation(LoginActivity pInstance, Navigator pAppNavigation) {
        pInstance.appNavigation = pAppNavigation;
    }

    public static void injectPresenter(LoginActivity pInstance, LoginPresenter pPresenter) {
        pInstance.presenter = pPresenter;
    }

}
