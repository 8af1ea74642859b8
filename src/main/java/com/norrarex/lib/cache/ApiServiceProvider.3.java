/*
 * Supplies the API client for lazy initialisation: each invoke builds a YoyoApi service through
 * RetrofitHolder, and OfferRepository invokes it only on first use.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.api.RetrofitHolder;
import com.norrarex.lib.api.YoyoApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ApiServiceProvider extends Lambda<YoyoApi> implements Function0<YoyoApi> {
    public static final ApiServiceProvider INSTANCE = new ApiServiceProvider();

    ApiServiceProvider() {
        // Zero arity: invoke takes no arguments.
        super(0);
    }

    @Override
    public final YoyoApi invoke() {
        return (YoyoApi) RetrofitHolder.createService$default(YoyoApi.class, null, 2, null);
    }
}
