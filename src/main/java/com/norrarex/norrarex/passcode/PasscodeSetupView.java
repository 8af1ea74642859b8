/*
 * Setup-screen view with two routing targets, plus the inherited error and loading views.
 */
package com.norrarex.norrarex.passcode;

import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.LoadingView2;

public interface PasscodeSetupView extends ErrorView, LoadingView2, LoadingView {

    void showPasscodeSetup();

    void showPasscodeEnter();
}
