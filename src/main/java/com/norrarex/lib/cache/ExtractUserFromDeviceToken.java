/*
 * Mapping step used by updateDeviceToken. It returns the User held in the response data, which is
 * then published, error-checked and saved downstream.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.data.DataUser;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.functions.Function;

final class ExtractUserFromDeviceToken<T, R> implements Function<Response<DataUser>, User> {
    public static final ExtractUserFromDeviceToken INSTANCE = new ExtractUserFromDeviceToken();

    @Override
    public final User apply(Response<DataUser> it) {
        return it.getData().getUser();
    }
}
