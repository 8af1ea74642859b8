/*
 * Supplies the YoyoApi service for the lazy apiService field of RetailerLoyaltyRepository,
 * building it through RetrofitHolder the first time that Lazy is read rather than when the
 * repository is constructed.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.api.RetrofitHolder;
import com.norrarex.lib.api.YoyoApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LoyaltyApiServiceHolder extends Lambda<YoyoApi> implements Function0<YoyoApi> {
    public static final LoyaltyApiServiceHolder INSTANCE = new LoyaltyApiServiceHolder();

    LoyaltyApiServiceHolder() {
        super(0);
    }

    @Override
    public final YoyoApi invoke() {
        return (YoyoApi) RetrofitHolder.createService$default(YoyoApi.class, null, 2, null);
    }
}
