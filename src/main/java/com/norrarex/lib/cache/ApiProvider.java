/*
 * Builds the YoyoApi service through RetrofitHolder on demand; EntryRepositoryImpl wraps this in a
 * lazy delegate so the service is created once, on first use.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.api.RetrofitHolder;
import com.norrarex.lib.api.YoyoApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ApiProvider extends Lambda<YoyoApi> implements Function0<YoyoApi> {
    public static final ApiProvider INSTANCE = new ApiProvider();

    ApiProvider() {
        super(0);
    }

    @Override
    public final YoyoApi invoke() {
        return (YoyoApi) RetrofitHolder.createService$default(YoyoApi.class, null, 2, null);
    }
}
