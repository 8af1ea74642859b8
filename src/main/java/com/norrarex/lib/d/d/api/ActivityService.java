/*
 * Declares reactive calls for reading activities, one open entry by id, and competition entries.
 * The two list calls take a cache flag, and the static helpers below fill that flag in with true
 * when it is defaulted, then delegate to the instance they are given.
 */
package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.OpenEntry;

import java.util.List;

public interface ActivityService {
    /**
     * The cache flag has no default on a direct call; only the helper below supplies true for it.
     */
    io.reactivex.Observable<List<Activity>> getActivities(boolean withCache);

    io.reactivex.Observable<OpenEntry> getOpenEntry(int entryId);

    io.reactivex.Observable<List<CompetitionEntry>> getCompetitionEntries(boolean withCache);

    // Kotlin default-argument bridges: each set bit in the mask selects the default for that parameter.
    public final class ActivityDefaults {
        /**
         * A marker that is not null throws before any delegation, so callers must pass null here;
         * otherwise exactly one call is made on the given instance.
         */
        public static io.reactivex.Observable getActivities$default(ActivityService activityService, boolean withCache, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getActivities");
            }
            // Bit 1 covers the only argument, so mask 1 calls getActivities(true) whatever withCache was.
            return activityService.getActivities((mask & 1) != 0 ? true : withCache);
        }

        /**
         * Works the same way as the activities helper: (false, 0, null) calls
         * getCompetitionEntries(false), and (false, 1, null) calls getCompetitionEntries(true).
         */
        public static io.reactivex.Observable getCompetitionEntries$default(ActivityService activityService, boolean withCache, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCompetitionEntries");
            }
            return activityService.getCompetitionEntries((mask & 1) != 0 ? true : withCache);
        }
    }
}
