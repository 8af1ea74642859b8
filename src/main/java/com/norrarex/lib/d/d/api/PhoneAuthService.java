package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.Maybe;
import com.norrarex.lib.io.model.yoyo.PhoneAuth;

public interface PhoneAuthService {
    /**
     * Wraps PhoneAuth in Maybe, unlike the two calls below.
     */
    h.b.l_2<Maybe<PhoneAuth>> getPhoneNumber();

    h.b.l_2<PhoneAuth> requestPhoneAuth(String str);

    h.b.l_2<PhoneAuth> verifyPhoneAuth(String str, String str2);
}
