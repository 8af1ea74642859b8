/*
 * View for the password flow: error, required and mismatch prompts, plus callbacks for each
 * completed step.
 */
package com.norrarex.norrarex.password;

import com.norrarex.norrarex.mvp.LoadingView2;

public interface PasswordView extends LoadingView2 {
    void showError(String message);

    void showPasswordRequired();

    void showIncorrectPassword();

    void onPasswordChanged();

    void onPasswordVerified();
}
