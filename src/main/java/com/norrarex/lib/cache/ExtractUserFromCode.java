/*
 * Mapping step that pulls the User out of a DataUser response. Its shown use is getUserProfile,
 * right after HTTP error parsing.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.data.DataUser;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.functions.Function;

final class ExtractUserFromCode<T, R> implements Function<Response<DataUser>, User> {
    public static final ExtractUserFromCode INSTANCE = new ExtractUserFromCode();

    @Override
    public final User apply(Response<DataUser> it) {
        return it.getData().getUser();
    }
}
