/*
 * Replaces the contents of AllRetailerSpacesTable with the nearby-space list, but only when the
 * request carried no coordinates, so location-filtered results never overwrite the full stored
 * list that getAllSpacesFromDb reads.
 */
package com.norrarex.lib.cache;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.database.AllRetailerSpacesTable;
import com.norrarex.lib.database.DatabaseTable;
import com.norrarex.lib.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

import io.reactivex.functions.Consumer;

final class NearbySpacesDbWriter<T> implements Consumer<List<RetailerSpace>> {
    final Double latitude;
    final Double longitude;

    NearbySpacesDbWriter(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void accept(List<RetailerSpace> it) {
        // Uses the same test as NearbySpacesCacheWriter, so the cache and the table are updated
        // together or not at all.
        if (this.latitude == null && this.longitude == null) {
            SQLiteDatabase db = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();

            try {
                // Deleting every row first leaves the table holding just the latest list rather
                // than old and new rows together.
                AllRetailerSpacesTable.instance.delete(db, null, null);
                AllRetailerSpacesTable.instance.insertAll(db, null, it);
            } catch (Exception e) {
                // Errors are logged and swallowed, so the network list still flows on to the
                // subscriber.
                Log.e("SQLite", "some serious exception", e);
            }
        }

    }
}
