/*
 * Forwards each activity list from the network pipeline to the activities stream held by
 * AppDataCache, so its observers see the newest data.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Activity;

import java.util.List;

final class ActivitiesPublisher<T> implements io.reactivex.functions.Consumer<List<Activity>> {
    public static final ActivitiesPublisher instance = new ActivitiesPublisher<>();

    @Override
    public final void accept(List<Activity> list) {
        AppDataCache.INSTANCE.getActivities().onNext(list);
    }
}
