/*
 * Presenter contract with one call that routes the setup view by passcode state.
 */
package com.norrarex.norrarex.passcode;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface PasscodeCheckPresenter extends BasePresenter2<PasscodeSetupView> {

    void checkPasscodeSet();
}
