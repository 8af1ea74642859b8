/*
 * Opens competitions.db at schema version 2 and creates the COMPETITION and COMPETITION_USED
 * tables through their Table singletons. One process-wide instance is built lazily by
 * InstanceFactory from the application context the first time Companion.getInstance() is called.
 * Kotlin's default lazy is synchronized, so concurrent first calls get the same object.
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

public final class CompetitionsDatabase extends SQLiteOpenHelper {
    public static final Companion Companion = new Companion(null);
    private static final Lazy instanceLazy = LazyKt.lazy(InstanceFactory.instance);

    public CompetitionsDatabase(@NotNull Context context) {
        super(context, "competitions.db", null, 2);
    }

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    @Override
    public void onCreate(@NotNull SQLiteDatabase db) {
        CompetitionTable.instance.createTable(db);
        CompetitionUsedTable.instance.createTable(db);
    }

    @Override
    public void onUpgrade(@NotNull SQLiteDatabase db, int oldVersion, int newVersion) {
        // A database from version 1 loses its COMPETITION table and its rows, so onCreate can
        // rebuild that table with the current columns; COMPETITION_USED survives because CREATE
        // TABLE IF NOT EXISTS leaves it alone.
        if (oldVersion < 2) {
            db.execSQL("DROP TABLE IF EXISTS COMPETITION");
        }
        onCreate(db);
    }

    /**
     * Deletes every row of both tables but keeps the tables; the names are literals and must track
     * CompetitionTable and CompetitionUsedTable.
     */
    public final void clearTables(@NotNull SQLiteDatabase db) {
        db.delete("COMPETITION", null, null);
        db.delete("COMPETITION_USED", null, null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final CompetitionsDatabase getInstance() {
            return (CompetitionsDatabase) CompetitionsDatabase.getInstanceLazy().getValue();
        }
    }

    static final class InstanceFactory extends Lambda<CompetitionsDatabase> implements Function0<CompetitionsDatabase> {
        public static final InstanceFactory instance = new InstanceFactory();

        InstanceFactory() {
            super(0);
        }

        @Override
        @NotNull
        public final CompetitionsDatabase invoke() {
            Companion companion = CompetitionsDatabase.Companion;
            Context applicationContext = YoyoApplication.Companion.getInstance().getApplicationContext();
            return new CompetitionsDatabase(applicationContext);
        }
    }
}
