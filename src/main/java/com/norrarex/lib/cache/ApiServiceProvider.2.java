/*
 * Supplies the API client for ContentRepository's lazy field: when invoked with no arguments it
 * asks RetrofitHolder to build a YoyoApi implementation.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.api.RetrofitHolder;
import com.norrarex.lib.api.YoyoApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ApiServiceProvider extends Lambda<YoyoApi> implements Function0<YoyoApi> {

    public static final ApiServiceProvider INSTANCE = new ApiServiceProvider();

    ApiServiceProvider() {
        // The 0 passed to Lambda is the function's arity, matching Function0.
        super(0);
    }

    @Override
    public final YoyoApi invoke() {
        // Kotlin default-argument form: mask 2 leaves the second argument at its default
        return (YoyoApi) RetrofitHolder.createService(YoyoApi.class, null, 2, null);
    }
}
