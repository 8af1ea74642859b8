/*
 * Unwraps the activity-feed response, returning the activity list from its data part as the first
 * map step in EntryRepositoryImpl's activities pipeline.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.data.DataActivity;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class ActivityFeedMapper<T, R> implements io.reactivex.functions.Function<Response<DataActivity>, List<? extends Activity>> {
    public static final ActivityFeedMapper instance = new ActivityFeedMapper<>();

    @Override
    public final List<Activity> apply(Response<DataActivity> response) {
        Intrinsics.checkNotNullParameter(response, "it");
        // No null check is made on getData(), so a response without data fails here and reaches
        // the error handler.
        return response.getData().getActivityFeed();
    }
}
