package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Announcement;

import java.util.List;

import io.reactivex.functions.Consumer;

final class AnnouncementsForwarder<T> implements Consumer<List<Announcement>> {
    public static final AnnouncementsForwarder INSTANCE = new AnnouncementsForwarder();

    AnnouncementsForwarder() {
    }

    /**
     * Subscribers to announcements only get the result of sortAnnouncements, never the raw list.
     */
    @Override
    public final void accept(List<Announcement> it) {
        AppDataCache.instance.getAnnouncements().onNext(AppDataCache.access$sortAnnouncements(AppDataCache.instance, it));
    }
}
