/*
 * Contract for the sign-up presenter bound to a SignUpView: refreshing support details and
 * registering, either directly or after checking the email domain.
 */
package com.norrarex.signuplogin.presentation.signup;

import com.norrarex.norrarex.mvp.BasePresenter2;

import java.util.Date;

public interface SignUpPresenter extends BasePresenter2<SignUpView> {

    void refreshSupport();

    void validateAndRegister(String firstName, String lastName, Date dateOfBirth, String email,
                             String phone, String mfNumber, String countryCode, String referral);

    void register(String firstName, String lastName, Date dateOfBirth, String email,
                  String phone, String mfNumber, String countryCode, String referral);
}
