/*
 * Mapper that unwraps a payment-status response to its DataPbbaPaymentStatus. A null payload fails
 * the stream, because RxJava 2's map rejects null values.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.data.DataPbbaPaymentStatus;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.functions.Function;

final class PaymentStatusExtractor<T, R> implements Function<Response<DataPbbaPaymentStatus>, DataPbbaPaymentStatus> {
    public static final PaymentStatusExtractor instance = new PaymentStatusExtractor();

    PaymentStatusExtractor() {
    }

    @Override
    public final DataPbbaPaymentStatus apply(Response<DataPbbaPaymentStatus> response) {
        return response.getData();
    }
}
