/*
 * Declares the Room database that holds the place and retailer discover tables, and keeps one
 * instance of it for the whole process. Callers go through Companion.getDatabase, which builds the
 * database on first use and returns the stored instance after that. getInstance and setInstance
 * are the only path to that static field.
 */
package com.norrarex.lib.io.database.discoverDatabase;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class DiscoverRoomDatabase extends RoomDatabase {
    /**
     * Null until getDatabase or setInstance assigns it.
     */
    private static DiscoverRoomDatabase instance;
    public abstract PlaceDiscoverDao placeDiscoverDao();
    public abstract RetailerDiscoverDao retailerDiscoverDao();

    public static final DiscoverRoomDatabase getInstance() {
        return instance;
    }

    public static final void setInstance(DiscoverRoomDatabase instance) {
        DiscoverRoomDatabase.instance = instance;
    }

    public static final DiscoverRoomDatabase.Companion Companion = new DiscoverRoomDatabase.Companion((DefaultConstructorMarker)null);

    public static final class Companion {
        public final DiscoverRoomDatabase getDatabase(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (DiscoverRoomDatabase.getInstance() == null) {
                // The application context is used so the stored instance does not keep the
                // caller's own context alive; the file name fixes which database file is opened.
                DiscoverRoomDatabase.setInstance((DiscoverRoomDatabase)Room.databaseBuilder(context.getApplicationContext(), DiscoverRoomDatabase.class, "discoverRoomDatabase.db").build());
            }

            return DiscoverRoomDatabase.getInstance();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
