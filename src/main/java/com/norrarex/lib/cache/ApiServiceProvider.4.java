/*
 * Supplies the YoyoApi client to a Kotlin lazy delegate: invoke builds it through
 * RetrofitHolder.createService$default, with mask 2 leaving the second parameter at its Kotlin
 * default.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.api.RetrofitHolder;
import com.norrarex.lib.api.YoyoApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ApiServiceProvider extends Lambda<YoyoApi> implements Function0<YoyoApi> {
    public static final ApiServiceProvider instance = new ApiServiceProvider();

    ApiServiceProvider() {
        super(0);
    }

    @Override
    public final YoyoApi invoke() {
        return (YoyoApi) RetrofitHolder.createService$default(YoyoApi.class, null, 2, null);
    }
}
