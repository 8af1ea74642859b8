/*
 * Fills three PasswordActivity fields through static setters: a Navigator into appNavigator, a
 * LocationDataSource into regionManagerService and a UserService into userRequester. Each setter
 * only stores its argument, with no null check. No dispatching Android injector is set here.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.lib.d.d.api.UserService;
import com.norrarex.norrarex.location.LocationDataSource;
import com.norrarex.norrarex.nav.destination.Navigator;

import dagger.MembersInjector;

public abstract class PasswordActivityMembersInjector implements MembersInjector<PasswordActivity> {
    public static void injectSessionManager(PasswordActivity passwordActivity, Navigator navigator) {
        passwordActivity.appNavigator = navigator;
    }

    public static void injectConfigStore(PasswordActivity passwordActivity, LocationDataSource locationDataSource) {
        passwordActivity.regionManagerService = locationDataSource;
    }

    public static void injectImageLoader(PasswordActivity passwordActivity, UserService userService) {
        passwordActivity.userRequester = userService;
    }
}
