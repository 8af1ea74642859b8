/*
 * Zero-argument function passed to LazyKt.lazy in StampCardRepository; it builds YoyoApi through
 * createService$default, leaving the second parameter at its default value.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.api.RetrofitHolder;
import com.norrarex.lib.api.YoyoApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StampApiProvider extends Lambda<YoyoApi> implements Function0<YoyoApi> {
    public static final StampApiProvider INSTANCE = new StampApiProvider();

    StampApiProvider() {
        super(0);
    }

    @Override
    public final YoyoApi invoke() {
        return (YoyoApi) RetrofitHolder.createService$default(YoyoApi.class, null, 2, null);
    }
}
