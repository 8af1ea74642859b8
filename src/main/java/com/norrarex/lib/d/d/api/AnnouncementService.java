package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.Discount;

import java.util.List;

public interface AnnouncementService {
    io.reactivex.Observable<List<Announcement>> getAnnouncements(boolean z);

    io.reactivex.Observable<List<Discount>> getDiscounts(String str, Integer num, boolean z);

    // Kotlin default-argument bridges: each set bit in the mask selects the default for that parameter.
    public final class AnnouncementDefaults {
        public static io.reactivex.Observable getAnnouncements$default(AnnouncementService announcementService, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAnnouncements");
            }
            // Mask 1 forces true regardless of the flag passed in.
            return announcementService.getAnnouncements((i & 1) != 0 ? true : z);
        }

        public static io.reactivex.Observable getDiscounts$default(AnnouncementService announcementService, String str, Integer num, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDiscounts");
            }
            // The string has no default, so bit 1 is ignored. Bit 2 nulls the Integer and bit 4
            // sets the flag to true, so mask 6 gives getDiscounts(str, null, true).
            return announcementService.getDiscounts(str, (i & 2) != 0 ? null : num, (i & 4) != 0 ? true : z);
        }
    }
}
