/*
 * Consumer that pushes each activity list it receives into AppDataCache's activities stream via
 * onNext, reaching that stream's current subscribers.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Activity;

import java.util.List;

import io.reactivex.functions.Consumer;

final class ActivityForwarder<T> implements Consumer<List<Activity>> {
    public static final ActivityForwarder INSTANCE = new ActivityForwarder();

    ActivityForwarder() {
    }

    public final void accept(List<Activity> list) {
        AppDataCache.instance.getActivities().onNext(list);
    }
}
