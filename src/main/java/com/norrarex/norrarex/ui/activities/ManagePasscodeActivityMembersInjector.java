/*
 * Fills the dispatching Android injector and a PasscodeCheckPresenter into a
 * ManagePasscodeActivity. Each static setter only stores its argument, with no null check, so they
 * can be called in either order and the last call wins.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.norrarex.passcode.PasscodeCheckPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class ManagePasscodeActivityMembersInjector implements MembersInjector<ManagePasscodeActivity> {
    public static void injectAndroidInjector(ManagePasscodeActivity managePasscodeActivity, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        managePasscodeActivity.injector = dispatchingAndroidInjector;
    }

    public static void injectManagePasscodePresenter(ManagePasscodeActivity managePasscodeActivity, PasscodeCheckPresenter passcodeCheckPresenter) {
        managePasscodeActivity.presenter = passcodeCheckPresenter;
    }
}
