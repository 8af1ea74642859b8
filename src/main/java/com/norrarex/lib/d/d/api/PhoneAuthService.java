package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.Maybe;
import com.norrarex.lib.io.model.yoyo.PhoneAuth;

public interface PhoneAuthService {
    /**
     * Wraps PhoneAuth in Maybe, unlike the two calls below.
     */
    io.reactivex.Observable<Maybe<PhoneAuth>> getPhoneNumber();

    io.reactivex.Observable<PhoneAuth> requestPhoneAuth(String str);

    io.reactivex.Observable<PhoneAuth> verifyPhoneAuth(String str, String str2);
}
