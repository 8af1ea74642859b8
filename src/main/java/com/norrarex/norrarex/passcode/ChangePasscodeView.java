/*
 * Display operations the change-passcode presenter drives: the set and change prompts, titles,
 * messages, errors and completion screens. It also inherits the loading and error views.
 */
package com.norrarex.norrarex.passcode;

import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView2;

public interface ChangePasscodeView extends LoadingView2, ErrorView {

    void showChangePrompt();

    void showMismatch();

    void showMessage(String paramString);

    void showPasscodeDone();

    void showError();

    void setTitle(String paramString);

    void showSuccess();

    void showSetPrompt();
}
