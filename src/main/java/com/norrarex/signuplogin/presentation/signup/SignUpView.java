/*
 * Screens the sign-up presenter switches between: no connection, rejected domain, phone
 * verification, completion and support text, plus inherited loading and error states.
 */
package com.norrarex.signuplogin.presentation.signup;

import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.LoadingView2;

public interface SignUpView extends LoadingView2, ErrorView, LoadingView {

    void showNoConnection();

    void showDomainNotAllowed(String email);

    void showPhoneVerification();

    void showSignUpComplete();

    void showSupportText(String emailSupport);
}
