/*
 * Combining function for the zip in updateResources. Because the locale source emits one item, the
 * zipped stream emits that locale at most once, and only after the first announcement list and the
 * first title arrive. If either ends without emitting, nothing is emitted.
 */
package com.norrarex.norrarex.homebackground;

import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.locale.LocaleData;

import io.reactivex.functions.Function3;

import java.util.List;

// Waits for announcements and the loyalty reference, then passes the locale on
final class LocaleCombiner<T1, T2, T3, R> implements Function3 {
    public static final LocaleCombiner INSTANCE = new LocaleCombiner();

    LocaleCombiner() {
    }

    @Override
    public Object apply(Object announcements, Object loyaltyReference, Object locale) {
        // The casts throw ClassCastException if a zipped source emits another type.
        List announcementList = (List) announcements;
        String reference = (String) loyaltyReference;
        LocaleData localeData = (LocaleData) locale;
        combine(announcementList, reference, localeData);
        return localeData;
    }

    public final LocaleData combine(List<Announcement> announcementList, String reference, LocaleData localeData) {
        return localeData;
    }
}
