/*
 * Unwraps the User from a DataUser response for updateEmail. Its output reaches the user subject
 * first and the local save last.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.data.DataUser;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.functions.Function;

final class ExtractUserFromEmail<T, R> implements Function<Response<DataUser>, User> {
    public static final ExtractUserFromEmail INSTANCE = new ExtractUserFromEmail();

    @Override
    public final User apply(Response<DataUser> it) {
        return it.getData().getUser();
    }
}
