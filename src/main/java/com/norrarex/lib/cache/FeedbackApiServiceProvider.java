/*
 * Supplies the YoyoApi instance behind UserFeedbackRepository's lazy field. The service is built
 * through RetrofitHolder on first access only.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.api.RetrofitHolder;
import com.norrarex.lib.api.YoyoApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FeedbackApiServiceProvider extends Lambda<YoyoApi> implements Function0<YoyoApi> {

    public static final FeedbackApiServiceProvider INSTANCE = new FeedbackApiServiceProvider();


    @Override
    public final YoyoApi invoke() {
        return (YoyoApi) RetrofitHolder.createService$default(YoyoApi.class, null, 2, null);
    }

    FeedbackApiServiceProvider() {
        // Arity 0, as a Function0 lambda requires.
        super(0);
    }
}
