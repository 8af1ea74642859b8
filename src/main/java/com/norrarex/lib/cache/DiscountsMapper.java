/*
 * Unwraps a discounts API response into its list of discounts, a stateless mapping step shared
 * through one instance by the discount fetch chain.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.data.DataDiscounts;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class DiscountsMapper<T, R> implements Function<Response<DataDiscounts>, List<? extends Discount>> {
    public static final DiscountsMapper INSTANCE = new DiscountsMapper();

    @Override
    public final List<Discount> apply(Response<DataDiscounts> it) {
        // Throws at once on a null response instead of failing later on getData.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getData().getDiscounts();
    }
}
