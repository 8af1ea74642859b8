/*
 * Mapping step for the details update. It takes only the User out of a DataUserWithPromo response,
 * so later steps never see the rest of that data object.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.data.DataUserWithPromo;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.functions.Function;

final class ExtractUserFromDetails<T, R> implements Function<Response<DataUserWithPromo>, User> {
    public static final ExtractUserFromDetails INSTANCE = new ExtractUserFromDetails();

    @Override
    public final User apply(Response<DataUserWithPromo> it) {
        return it.getData().getUser();
    }
}
