/*
 * Unwraps the User from a referral response. In addReferral the result is published and then
 * saved.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.data.DataUser;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.functions.Function;

final class ExtractUserFromReferral<T, R> implements Function<Response<DataUser>, User> {
    public static final ExtractUserFromReferral INSTANCE = new ExtractUserFromReferral();

    @Override
    public final User apply(Response<DataUser> it) {
        return it.getData().getUser();
    }
}
