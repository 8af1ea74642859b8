/*
 * Supplies the LocationApi client to OutletRepository's lazy delegate: invoke builds it through
 * RetrofitHolder.createService$default, with mask 2 leaving the second parameter at its Kotlin
 * default.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.api.LocationApi;
import com.norrarex.lib.api.RetrofitHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OutletApiServiceProvider extends Lambda<LocationApi> implements Function0<LocationApi> {
    public static final OutletApiServiceProvider instance = new OutletApiServiceProvider();

    OutletApiServiceProvider() {
        super(0);
    }

    @Override
    public final LocationApi invoke() {
        return (LocationApi) RetrofitHolder.createService$default(LocationApi.class, null, 2, null);
    }
}
