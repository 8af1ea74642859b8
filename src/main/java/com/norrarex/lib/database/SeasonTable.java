/*
 * Stores seasons and drives the insert and load of everything under them. insertAll writes each
 * season row, then, inside the same transaction, hands its multipliers, rewards and challenge
 * groups to their tables keyed by the season id. readRow does the reverse: for a season row it
 * runs three queries on the child tables by seasonId, then builds the Season from the results and
 * its own columns. The seasonId column written by toContentValues is the value both directions
 * rely on.
 */
package com.norrarex.lib.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.model.yoyo.Season;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SeasonTable extends DatabaseTable<Season> {

    /**
     * The single shared instance; the private constructor registers the table name and columns
     * with DatabaseTable.
     */
    public static final SeasonTable instance = new SeasonTable();

    private SeasonTable() {
        super("Season", SeasonColumns.INSTANCE.getAllColumns());
    }

    @Override
    public void insertAll(SQLiteDatabase db, Long foreignKey, List<? extends Season> items) {
        // All seasons and their children share this transaction; an exception is logged rather
        // than thrown, and the missing setTransactionSuccessful call rolls back everything
        // inserted since beginTransaction.
        db.beginTransaction();

        try {
            for (Season season : items) {
                // bit mask 2: the null key takes its default value
                DatabaseTable.insert$default(instance, db, null, season, 2, null);
                // Child tables are called only for non-empty lists; ChallengeGroupTable opens its
                // own transaction, nested inside this one.
                if (!season.getMultipliers().isEmpty()) {
                    SeasonMultiplierTable.instance.insertAllWithForeignKey(db, season.getId(), season.getMultipliers());
                }
                if (!season.getRewards().isEmpty()) {
                    SeasonRewardTable.seasonRewardTable.insertAllWithForeignKey(db, season.getId(), season.getRewards());
                }
                if (!season.getGroups().isEmpty()) {
                    ChallengeGroupTable.instance.insertAllWithForeignKey(db, season.getId(), season.getGroups());
                }
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.w("SQLite", e);
        } finally {
            db.endTransaction();
        }
    }

    @Override
    protected Season readRow(Cursor cursor) {
        // Each list stays empty when the cursor holds no rows.
        List multipliers = CollectionsKt.emptyList();
        List rewards = CollectionsKt.emptyList();
        List groups = CollectionsKt.emptyList();

        if (cursor.getCount() != 0) {
            // String.valueOf turns a null seasonId into the four-letter text null, so the three
            // child queries then compare seasonId against that text.
            String seasonId = String.valueOf(SqliteUtilsKt.getString(cursor, SeasonColumns.INSTANCE.getSeasonIdColumn().getName()));
            // bit mask 24: the two null arguments take their default values
            multipliers = DatabaseTable.query$default(SeasonMultiplierTable.instance, YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase(), "seasonId = ?",
                    new String[]{seasonId}, null, null, new ArrayList<>(), 24, null);
            rewards = DatabaseTable.query$default(SeasonRewardTable.seasonRewardTable, YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase(), "seasonId = ?",
                    new String[]{seasonId}, null, null, new ArrayList<>(), 24, null);
            groups = DatabaseTable.query$default(ChallengeGroupTable.instance, YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase(), "seasonId = ?",
                    new String[]{seasonId}, null, null, new ArrayList<>(), 24, null);
        }

        // Read again for the Season itself; here null becomes an empty string rather than the text
        // used by the queries above.
        String seasonId = SqliteUtilsKt.getString(cursor, SeasonColumns.INSTANCE.getSeasonIdColumn().getName());
        //noinspection ConstantConditions,SimplifiableIfStatement
        if (seasonId == null) {
            seasonId = "";
        }

        String name = SqliteUtilsKt.getString(cursor, SeasonColumns.INSTANCE.getNameColumn().getName());
        //noinspection ConstantConditions,SimplifiableIfStatement
        if (name == null) {
            name = "";
        }

        // The constructor order differs from the query order: groups, multipliers and rewards are
        // passed in that sequence after retailerId, with totalPoints last.
        return new Season(
                seasonId,
                name,
                SqliteUtilsKt.getDate(cursor, SeasonColumns.INSTANCE.getStartsAtColumn().getName()),
                SqliteUtilsKt.getDate(cursor, SeasonColumns.INSTANCE.getExpiresAtColumn().getName()),
                SqliteUtilsKt.getInt(cursor, SeasonColumns.INSTANCE.getRetailerIdColumn().getName()),
                groups,
                multipliers,
                rewards,
                SqliteUtilsKt.getInt(cursor, SeasonColumns.INSTANCE.getTotalPointsColumn().getName())
        );
    }

    @Override
    protected ContentValues toContentValues(Season season, Long aLong) {
        ContentValues contentValues = new ContentValues();

        // Only seasonId holds the season's id; it is the value the child tables store in their
        // seasonId columns and the value readRow queries by.
        contentValues.put(SeasonColumns.INSTANCE.getSeasonIdColumn().getName(), season.getId());
        contentValues.put(SeasonColumns.INSTANCE.getNameColumn().getName(), season.getName());
        // Start and expiry times go in as long values and come back as dates through getDate.
        contentValues.put(SeasonColumns.INSTANCE.getStartsAtColumn().getName(), season.getStartsAtLong$lib_yoyogoProductionRelease());
        contentValues.put(SeasonColumns.INSTANCE.getExpiresAtColumn().getName(), season.getExpiresAtLong$lib_yoyogoProductionRelease());
        contentValues.put(SeasonColumns.INSTANCE.getRetailerIdColumn().getName(), season.getRetailerId());
        contentValues.put(SeasonColumns.INSTANCE.getTotalPointsColumn().getName(), season.getTotalPoints());

        return contentValues;
    }

    /**
     * Column definitions; the constructor passes allColumns to DatabaseTable, and the column names
     * here are the keys used in toContentValues and readRow.
     */
    private static final class SeasonColumns {

        public static final SeasonColumns INSTANCE = new SeasonColumns();

        private final static ColumnDef seasonIdColumn = new ColumnDef("seasonId", "TEXT");
        private final static ColumnDef nameColumn = new ColumnDef("name", "TEXT");
        private final static ColumnDef startsAtColumn = new ColumnDef("startsAt", "INT");
        private final static ColumnDef expiresAtColumn = new ColumnDef("expiresAt", "INT");
        private final static ColumnDef retailerIdColumn = new ColumnDef("retailerId", "INT");
        private final static ColumnDef totalPointsColumn = new ColumnDef("totalPoints", "INT");

        private final static ColumnDef[] allColumns = new ColumnDef[]{
                seasonIdColumn,
                nameColumn,
                startsAtColumn,
                expiresAtColumn,
                retailerIdColumn,
                totalPointsColumn
        };

        ColumnDef getSeasonIdColumn() {
            return seasonIdColumn;
        }

        ColumnDef getNameColumn() {
            return nameColumn;
        }

        ColumnDef getStartsAtColumn() {
            return startsAtColumn;
        }

        ColumnDef getExpiresAtColumn() {
            return expiresAtColumn;
        }

        ColumnDef getRetailerIdColumn() {
            return retailerIdColumn;
        }

        ColumnDef getTotalPointsColumn() {
            return totalPointsColumn;
        }

        ColumnDef[] getAllColumns() {
            return allColumns;
        }
    }
}
