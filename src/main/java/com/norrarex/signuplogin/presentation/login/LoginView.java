/*
 * Callbacks the login presenter drives: navigation targets, field and credential error states, the
 * first-login message and failure text, on top of the loading contracts it extends.
 */
package com.norrarex.signuplogin.presentation.login;

import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.LoadingView2;

public interface LoginView extends LoadingView, LoadingView2 {

    /**
     * Shown instead of a request when the device is offline.
     */
    void showNoConnection();

    void showMainScreen();

    void showOnboarding();

    void showEmptyFields();

    void clearEmptyFieldErrors();

    void showInvalidEmail();

    void showInvalidPassword();

    void showShortPassword();

    void clearPasswordError();

    void showNetworkError();

    void showFirstLoginMessage();

    void showErrorMessage(String message);

    void navigateHome();

    /**
     * Receives the token that failed validation.
     */
    void showInvalidToken(String token);
}
