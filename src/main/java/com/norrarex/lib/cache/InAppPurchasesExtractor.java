/*
 * Mapper for RxJava map that turns a purchase-list API response into its list of in-app purchases
 * by reading the response data and then that data's purchase list.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.data.DataInAppPurchases;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.functions.Function;

import java.util.List;

final class InAppPurchasesExtractor<T, R> implements Function<Response<DataInAppPurchases>, List<? extends InAppPurchase>> {
    public static final InAppPurchasesExtractor instance = new InAppPurchasesExtractor();

    InAppPurchasesExtractor() {
    }

    @Override
    public final List<InAppPurchase> apply(Response<DataInAppPurchases> response) {
        // If getData returns null the dereference throws, and RxJava's map delivers that as
        // onError.
        return response.getData().getInAppPurchases();
    }
}
