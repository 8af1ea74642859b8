/*
 * Unwraps an announcements API response into its list of announcements, as one stateless mapping
 * step for an RxJava chain.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.data.DataAnnouncement;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class AnnouncementsMapper<T, R> implements Function<Response<DataAnnouncement>, List<? extends Announcement>> {
    /**
     * One shared instance serves every stream, since the mapper keeps no state.
     */
    public static final AnnouncementsMapper INSTANCE = new AnnouncementsMapper();

    @Override
    public final List<Announcement> apply(Response<DataAnnouncement> it) {
        // Throws at once on a null response instead of failing later inside getData.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getData().getAnnouncements();
    }
}
