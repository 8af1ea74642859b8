package com.norrarex.norrarex.auth;

import com.norrarex.lib.io.model.yoyo.User;

import h.b.l_2;

import java.util.Date;

/**
 * Login and registration calls for the user session.
 */
public interface AuthService {
    l_2<Boolean> validateToken(String token);

    l_2<User> loginWithFacebook(String facebookToken);

    /**
     * Email, dateOfBirth and registrationSources must be non-null; the remaining fields are
     * optional.
     */
    l_2<User> signUp(String email,
                        String password,
                        Date dateOfBirth,
                        String title,
                        String referralCode,
                        String gender,
                        String mobileNumber,
                        String countryCode,
                        String firstName,
                        String lastName,
                        String middleName,
                        String[] registrationSources,
                       String campaignCode,
                       String addressLine);
}
