/*
 * Fills the dispatching Android injector and a PasscodeEntryPresenter into an
 * EnterPassCodeActivity. Each static setter just stores its argument, without a null check, so
 * they can run in either order and a repeat call replaces the earlier value.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.norrarex.passcode.PasscodeEntryPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class EnterPassCodeActivityMembersInjector implements MembersInjector<EnterPassCodeActivity> {
    public static void injectAndroidInjector(EnterPassCodeActivity enterPassCodeActivity, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        enterPassCodeActivity.injector = dispatchingAndroidInjector;
    }

    public static void injectEnterPasscodePresenter(EnterPassCodeActivity enterPassCodeActivity, PasscodeEntryPresenter passcodeEntryPresenter) {
        enterPassCodeActivity.presenter = passcodeEntryPresenter;
    }
}
