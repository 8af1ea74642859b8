/*
 * Presenter contract for a passcode entry screen: limits setup, passcode state check, submission
 * and cancellation.
 */
package com.norrarex.norrarex.passcode;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface PasscodeEntryPresenter extends BasePresenter2<PasscodeEntryView> {

    void setAttemptLimits(int paramInt1, int paramInt2);

    void checkPasscode();

    void submitPasscode(String paramString);

    void cancelPasscode();
}
