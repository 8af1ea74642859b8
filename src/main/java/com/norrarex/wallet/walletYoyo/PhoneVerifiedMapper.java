/*
 * Stateless Rx mapper, shared through one instance, that turns a User into true when the model
 * extension says no phone verification is required.
 */
package com.norrarex.wallet.walletYoyo;

import com.norrarex.lib.io.model.yoyo.PhoneVerficationExtKt;
import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.functions.Function;

final class PhoneVerifiedMapper<T, R> implements Function<User, Boolean> {
    public static final PhoneVerifiedMapper instance = new PhoneVerifiedMapper<>();

    @Override
    public final Boolean apply(User user) {
        return PhoneVerficationExtKt.isPhoneVerificationNotRequired(user);
    }
}
