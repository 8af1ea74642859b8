/*
 * Turns a share-URL response into its branch URL string, the last step of getVoucherCode, after
 * errors have already been handled.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.data.DataBranchUrl;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.functions.Function;

final class BranchUrlMapper<T, R> implements Function<Response<DataBranchUrl>, String> {

    public static final BranchUrlMapper INSTANCE = new BranchUrlMapper();

    @Override
    public final String apply(Response<DataBranchUrl> it) {
        return it.getData().getBranchUrl();
    }
}
