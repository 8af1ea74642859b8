/*
 * Unwraps the User from a password-change response. In changePassword it is the final value
 * emitted, with no publishing or local save afterwards.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.data.DataUser;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.functions.Function;

final class ExtractUserFromPasswordChange<T, R> implements Function<Response<DataUser>, User> {
    public static final ExtractUserFromPasswordChange INSTANCE = new ExtractUserFromPasswordChange();

    @Override
    public final User apply(Response<DataUser> it) {
        return it.getData().getUser();
    }
}
