/*
 * Supplies the one-time factory that VoucherCache's lazy API holder runs, building the YoyoApi
 * service through RetrofitHolder on the first getApi call.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.api.RetrofitHolder;
import com.norrarex.lib.api.YoyoApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ApiLazyInitializer extends Lambda<YoyoApi> implements Function0<YoyoApi> {

    public static final ApiLazyInitializer INSTANCE = new ApiLazyInitializer();

    ApiLazyInitializer() {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
    }

    @Override
    public final YoyoApi invoke() {
        return (YoyoApi) RetrofitHolder.createService$default(YoyoApi.class, null, 2, null);
    }
}
