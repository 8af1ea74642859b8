/*
 * Declares authentication as RxJava streams: checking a Facebook token, logging in with one, and
 * registering a new account. Each call yields an Observable that the caller subscribes to.
 */
package com.norrarex.norrarex.auth;

import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.Observable;

import java.util.Date;

public interface AuthService {
    Observable<Boolean> validateToken(String token);

    Observable<User> loginWithFacebook(String facebookToken);

    /**
     * Takes fourteen separate values; the implementation rejects a null only for email, date of
     * birth and the sources array.
     */
    Observable<User> signUp(String email,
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
