/*
 * Mapper that unwraps a payment-creation response to its DataPbbaPayment. A null payload fails the
 * stream, because RxJava 2's map rejects null values.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.data.DataPbbaPayment;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.functions.Function;

final class PaymentExtractor<T, R> implements Function<Response<DataPbbaPayment>, DataPbbaPayment> {
    public static final PaymentExtractor instance = new PaymentExtractor();

    PaymentExtractor() {
    }

    @Override
    public final DataPbbaPayment apply(Response<DataPbbaPayment> response) {
        return response.getData();
    }
}
