/*
 * Pushes each announcements list passing through an RxJava chain into the announcements stream
 * held by AppDataCache, so in-memory readers see every fetched list.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Announcement;

import java.util.List;

import io.reactivex.functions.Consumer;

final class AnnouncementsSaver<T> implements Consumer<List<Announcement>> {
    public static final AnnouncementsSaver INSTANCE = new AnnouncementsSaver();

    @Override
    public final void accept(List<Announcement> it) {
        AppDataCache.INSTANCE.getAnnouncements().onNext(it);
    }
}
