/*
 * Supplies the YoyoApi service as a zero-argument lazy initializer; the shared instance builds a
 * new service through RetrofitHolder.createService on each invoke.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.api.RetrofitHolder;
import com.norrarex.lib.api.YoyoApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ApiProvider extends Lambda<YoyoApi> implements Function0<YoyoApi>
{
    public static final ApiProvider instance = new ApiProvider();

    ApiProvider() {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
    }

    @Override
    public final YoyoApi invoke() {
        return (YoyoApi) RetrofitHolder.createService(YoyoApi.class, null, 2, null);
    }
}
