/*
 * Opens yoyo.mixpanel.db at schema version 4 and creates the Campaigns and ReferralCampaigns
 * tables plus the table of AnnouncementImpressionTable through their singletons. A single shared
 * instance comes from a lazy value that InstanceFactory fills from the application context on
 * first access. Both the static getInstance and Companion.getInstance return that value.
 */
package com.norrarex.norrarex.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norrarex.norrarex.YoyoApplication;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class MixpanelDatabase extends SQLiteOpenHelper {
    public static final Companion Companion = new Companion(null);
    private static final Lazy instanceLazy = LazyKt.lazy(InstanceFactory.instance);

    /**
     * The marker-taking constructor below forwards here and is the one InstanceFactory calls.
     */
    private MixpanelDatabase(Context context) {
        super(context, "yoyo.mixpanel.db", null, 4);
    }

    /** The shared instance, for the Kotlin callers (the companion's getter under a static name). */
    public static final MixpanelDatabase getInstance() {
        return Companion.getInstance();
    }

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    @Override
    public void onCreate(@NotNull SQLiteDatabase db) {
        // Each table is created with CREATE TABLE IF NOT EXISTS, so onUpgrade can call this again
        // and only tables that are missing get created.
        CampaignTable.instance.createTable(db);
        AnnouncementImpressionTable.INSTANCE.createTable(db);
        ReferralCampaignTable.instance.createTable(db);
    }

    @Override
    public void onUpgrade(@NotNull SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade to version 4 drops Campaigns, and Announcements too when oldVersion is below
        // 3. onCreate then adds missing tables; other existing ones keep their columns.
        if (oldVersion < 4 && newVersion >= 4) {
            // Campaigns is dropped only on this path; its rows are lost, and onCreate brings the
            // table back empty with the current columns.
            db.execSQL("DROP TABLE IF EXISTS Campaigns");
            if (oldVersion < 3) {
                db.execSQL("DROP TABLE IF EXISTS Announcements");
            }
        }
        onCreate(db);
    }

    /**
     * Forwards to the private constructor; the marker argument is not read and may be null, as
     * InstanceFactory passes it.
     */
    public MixpanelDatabase(Context context, DefaultConstructorMarker defaultConstructorMarker) {
        this(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final MixpanelDatabase getInstance() {
            return (MixpanelDatabase) MixpanelDatabase.getInstanceLazy().getValue();
        }
    }

    static final class InstanceFactory extends Lambda<MixpanelDatabase> implements Function0<MixpanelDatabase> {
        public static final InstanceFactory instance = new InstanceFactory();

        InstanceFactory() {
            super(0);
        }

        @Override
        @NotNull
        public final MixpanelDatabase invoke() {
            Companion companion = MixpanelDatabase.Companion;
            Context applicationContext = YoyoApplication.Companion.getInstance().getApplicationContext();
            return new MixpanelDatabase(applicationContext, null);
        }
    }
}
