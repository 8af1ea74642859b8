/*
 * Zero-argument function that ReferralRepository hands to LazyKt.lazy, so RetrofitHolder builds
 * the YoyoApi service only on the first read of its api field.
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
		return (YoyoApi) RetrofitHolder.createService(YoyoApi.class, null);
	}
}
