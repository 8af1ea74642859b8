/*
 * Fills the dispatching Android injector and a ChangePasscodePresenter into a SetPassCodeActivity.
 * Each static setter only stores its argument, with no null check, so the two can run in either
 * order.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.norrarex.passcode.ChangePasscodePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class SetPassCodeActivityMembersInjector implements MembersInjector<SetPassCodeActivity> {
    public static void injectAndroidInjector(SetPassCodeActivity setPassCodeActivity, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        setPassCodeActivity.injector = dispatchingAndroidInjector;
    }

    public static void injectPasscodePresenter(SetPassCodeActivity setPassCodeActivity, ChangePasscodePresenter changePasscodePresenter) {
        setPassCodeActivity.presenter = changePasscodePresenter;
    }
}
