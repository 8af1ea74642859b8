/*
 * Lazily builds the YoyoApi client through RetrofitHolder, and the repository's lazy field invokes
 * it only once.
 */
package com.norrarex.lib.cache;


import com.norrarex.lib.api.RetrofitHolder;
import com.norrarex.lib.api.YoyoApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ServiceProvider extends Lambda<YoyoApi> implements Function0<YoyoApi> {
    public static final ServiceProvider INSTANCE = new ServiceProvider();

    @Override
    public final YoyoApi invoke() {
        // The null second argument with flag value 2 selects the holder's default for that
        // parameter.
        return (YoyoApi) RetrofitHolder.createService$default(YoyoApi.class, null, 2, null);
    }

    ServiceProvider() {
        super(0);
    }
}
