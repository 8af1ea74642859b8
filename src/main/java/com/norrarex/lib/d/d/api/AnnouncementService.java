package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.Discount;

import java.util.List;

public interface AnnouncementService {
    io.reactivex.Observable<List<Announcement>> getAnnouncements(boolean useCache);

    io.reactivex.Observable<List<Discount>> getDiscounts(String filter, Integer retailerId, boolean useCache);

    // Kotlin default-argument bridges: each set bit in the mask selects the default for that parameter.
    public final class AnnouncementDefaults {
        public static io.reactivex.Observable getAnnouncements$default(AnnouncementService announcementService, boolean useCache, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAnnouncements");
            }
            // Mask 1 forces true regardless of the flag passed in.
            return announcementService.getAnnouncements((mask & 1) != 0 ? true : useCache);
        }

        public static io.reactivex.Observable getDiscounts$default(AnnouncementService announcementService, String filter, Integer retailerId, boolean useCache, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDiscounts");
            }
            // The string has no default, so bit 1 is ignored. Bit 2 nulls the Integer and bit 4
            // sets the flag to true, so mask 6 gives getDiscounts(filter, null, true).
            return announcementService.getDiscounts(filter, (mask & 2) != 0 ? null : retailerId, (mask & 4) != 0 ? true : useCache);
        }
    }
}
