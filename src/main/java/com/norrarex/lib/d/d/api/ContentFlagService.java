/*
 * Declares reads of content flags: either all of them behind a cache flag, or those matching one
 * long id. A helper defaults the cache flag to true.
 */
package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.ContentFlag;

import java.util.List;

public interface ContentFlagService {
    io.reactivex.Observable<List<ContentFlag>> getContentFlags(boolean useCache);

    io.reactivex.Observable<List<ContentFlag>> getContentFlagsById(long contentFlagId);

    // Kotlin default-argument bridge: each set bit in the mask selects the default for that parameter.
    public final class ContentFlagDefaults {
        /**
         * Mask 1 forces the flag true, and a marker that is not null throws before delegation, so
         * (false, 1, null) calls getContentFlags(true).
         */
        public static io.reactivex.Observable getContentFlags$default(ContentFlagService contentFlagService, boolean useCache, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getContentFlags");
            }
            return contentFlagService.getContentFlags((mask & 1) != 0 ? true : useCache);
        }
    }
}
