/*
 * Contract for the login screen's presenter, bound to a LoginView: credential and token login,
 * app-configuration routing, field validation, screen tracking and error logging.
 */
package com.norrarex.signuplogin.presentation.login;

import com.norrarex.lib.app.model.YoyoEmail;
import com.norrarex.lib.app.model.YoyoPassword;
import com.norrarex.norrarex.mvp.BasePresenter2;

public interface LoginPresenter extends BasePresenter2<LoginView> {

    void loginWithCredentials(YoyoEmail email, YoyoPassword password);

    void loginWithToken(String token);

    void checkAppConfiguration();

    void validateFields(String emailText, String passwordText);

    void trackLoginScreen();

    void logException(Exception e);

}
