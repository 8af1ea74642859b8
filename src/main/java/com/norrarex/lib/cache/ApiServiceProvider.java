/*
 * Zero-argument factory handed to a Kotlin lazy holder. Each invoke asks RetrofitHolder for a
 * YoyoApi service, and the holder keeps the first result for later use.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.api.RetrofitHolder;
import com.norrarex.lib.api.YoyoApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ApiServiceProvider extends Lambda<YoyoApi> implements Function0<YoyoApi> {
    public static final ApiServiceProvider INSTANCE = new ApiServiceProvider();

    @Override
    public final YoyoApi invoke() {
        return (YoyoApi) RetrofitHolder.createService$default(YoyoApi.class, null, 2, null);
    }

    ApiServiceProvider() {
        // Arity zero matches Function0, so invoke is called without arguments.
        super(0);
    }
}
