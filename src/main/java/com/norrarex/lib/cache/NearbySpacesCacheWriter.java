/*
 * Sends nearby-space results to AppDataCache.getRetailerSpacesCache() only for requests made
 * without coordinates, leaving location-filtered results out of the cache.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

import io.reactivex.functions.Consumer;

final class NearbySpacesCacheWriter<T> implements Consumer<List<RetailerSpace>> {
    final Double latitude;
    final Double longitude;

    NearbySpacesCacheWriter(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void accept(List<RetailerSpace> it) {
        // Both coordinates must be null; with lat 52.1 and lng null, the list is not cached.
        if (this.latitude == null && this.longitude == null) {
            AppDataCache.INSTANCE.getRetailerSpacesCache().onNext(it);
        }

    }
}
