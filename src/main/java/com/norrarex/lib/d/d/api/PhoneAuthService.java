/*
 * Declares phone verification calls: reading the phone number wrapped in the model type Maybe,
 * requesting an SMS for a number and country code, and verifying a code.
 */
package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.Maybe;
import com.norrarex.lib.io.model.yoyo.PhoneAuth;

public interface PhoneAuthService {
    io.reactivex.Observable<Maybe<PhoneAuth>> getPhoneNumber();

    io.reactivex.Observable<PhoneAuth> verifyCode(String code);

    io.reactivex.Observable<PhoneAuth> requestSms(String number, String countryCode);
}
