/*
 * Display operations for the passcode entry screen: set, create, change, entry, failure and error
 * states, clearing the field and ending the flow. It also inherits the error and loading views.
 */
package com.norrarex.norrarex.passcode;

import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.LoadingView2;

public interface PasscodeEntryView extends ErrorView, LoadingView2, LoadingView {

    void showPasscodeSet();

    void showPasscodeError(String paramString);

    void clearPasscode();

    void showPasscodeChange();

    void showPasscodeDone();

    void finishPasscodeFlow();

    void showPasscodeEntry();

    void showPasscodeCreate();

    void showPasscodeFailure();
}
