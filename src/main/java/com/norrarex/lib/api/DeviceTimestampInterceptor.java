/*
 * Adds a Yoyo-Device-Timestamp header to each request that passes through, set to the current time
 * as formatted by the adapter factory held in RetrofitHolder, then forwards the rebuilt request.
 */
package com.norrarex.lib.api;

import java.io.IOException;
import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class DeviceTimestampInterceptor implements Interceptor {
    public static final DeviceTimestampInterceptor INSTANCE = new DeviceTimestampInterceptor();

    private DeviceTimestampInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain
            .proceed(chain.request()
            .newBuilder()
            .header(
                "Yoyo-Device-Timestamp",
                RetrofitHolder.INSTANCE.getAdapterFactory().formatDate(new Date()))
            .build());
    }
}
