/*
 * Stores challenge groups in a ChallengeGroup table keyed by a text id, links each row to its
 * season through the seasonId column, and rebuilds the groups together with their challenges.
 * insertAllWithForeignKey inserts each group, then hands its challenges to ChallengeTable. readRow
 * runs a second query on ChallengeTable for each row it reads. The group's id and the key given to
 * its challenges are both the name followed by the start time, so both must be built the same way
 * for readRow to find a group's challenges.
 */
package com.norrarex.lib.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;

import java.util.ArrayList;
import java.util.List;

public final class ChallengeGroupTable extends DatabaseTable<ChallengeGroup> {

    /**
     * The single shared instance; the constructor is private, and insertAllWithForeignKey inserts
     * through this instance.
     */
    public static final ChallengeGroupTable instance = new ChallengeGroupTable();

    private ChallengeGroupTable() {
        super("ChallengeGroup", ChallengeGroupColumns.INSTANCE.getAllColumns());
    }

    @Override
    protected String createTableSql(String tableName, ColumnDef[] columns) {
        // The id column is added here because allColumns leaves it out; with the columns below,
        // the statement reads CREATE TABLE IF NOT EXISTS ChallengeGroup (id TEXT PRIMARY KEY, name
        // TEXT, startsAt INT, progress INT, points INT, completedChallenges INT, seasonId TEXT,
        // FOREIGN KEY (seasonId) REFERENCES Season(id)).
        String sql = "CREATE TABLE IF NOT EXISTS " + tableName + " (id TEXT PRIMARY KEY";

        for (ColumnDef column : columns) {
            sql += ", " + column.getName() + " " + column.getType();
        }

        // The foreign key clause names seasonId, so that column has to stay in allColumns.
        sql += ", FOREIGN KEY (seasonId) REFERENCES Season(id)";

        sql += ")";

        return sql;
    }

    @Override
    public void insertAllWithForeignKey(SQLiteDatabase db, String parentId, List<? extends ChallengeGroup> items) {
        // Each group and its challenges are written inside one transaction; an exception is logged
        // instead of thrown, and ending without setTransactionSuccessful rolls back what this call
        // inserted.
        db.beginTransaction();

        try {
            for (ChallengeGroup challengeGroup : items) {
                instance.insertWithForeignKey(db, parentId, challengeGroup);
                // Challenges are keyed by name plus start time, the same string used as this
                // group's id; for example, name Week1 and start 1000 give Week11000, which readRow
                // later matches against challengeGroupId.
                ChallengeTable.INSTANCE.insertAllWithForeignKey(db,
                        challengeGroup.getName() + challengeGroup.getStartsAtLong$lib_yoyogoProductionRelease(),
                        challengeGroup.getChallenges());
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.w("SQLite", e);
        } finally {
            db.endTransaction();
        }
    }

    @Override
    protected ChallengeGroup readRow(Cursor cursor) {
        // Stays an empty list when the cursor has no rows, so the group is still built, just
        // without challenges.
        List challenges = new ArrayList<>();

        // Looks up this row's challenges by its id on the helper's writable database; a null id is
        // sent as an empty string, which then becomes the value compared against challengeGroupId.
        if (cursor.getCount() != 0) {
            // bit mask 24: the two null arguments take their default values
            challenges = DatabaseTable.query$default(ChallengeTable.INSTANCE, YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase(), "challengeGroupId = ?",
                    new String[]{SqliteUtilsKt.getString(cursor, "id") != null ? SqliteUtilsKt.getString(cursor, "id") : ""},
                    null, null, new ArrayList<>(), 24, null);
        }
        
        // A null name becomes an empty string, so the ChallengeGroup is never given null for it.
        String name = SqliteUtilsKt.getString(cursor, ChallengeGroupColumns.INSTANCE.getNameColumn().getName());
        //noinspection ConstantConditions,SimplifiableIfStatement
        if (name == null) {
            name = "";
        }

        // The progress column is read as a date because toContentValuesWithParentId stores the
        // expiry timestamp there.
        return new ChallengeGroup(
                name,
                SqliteUtilsKt.getDate(cursor, ChallengeGroupColumns.INSTANCE.getStartsAtColumn().getName()),
                SqliteUtilsKt.getDate(cursor, ChallengeGroupColumns.INSTANCE.getProgressColumn().getName()),
                SqliteUtilsKt.getInt(cursor, ChallengeGroupColumns.INSTANCE.getPointsColumn().getName()),
                SqliteUtilsKt.getInt(cursor, ChallengeGroupColumns.INSTANCE.getCompletedChallengesColumn().getName()),
                challenges
        );
    }

    @Override
    protected ContentValues toContentValues(ChallengeGroup challengeGroup, Long aLong) {
        ContentValues contentValues = new ContentValues();

        return contentValues;
    }

    /**
     * All column values for a row come from here. seasonId, the parent season id, goes into the
     * seasonId column, which the season's readRow queries by.
     */
    @Override
    protected ContentValues toContentValuesWithParentId(ChallengeGroup challengeGroup, String seasonId) {
        ContentValues contentValues = new ContentValues();

        // The id is the name with the start time appended, so two groups sharing a name and start
        // time produce the same primary key.
        contentValues.put("id", challengeGroup.getName() + String.valueOf(challengeGroup.getStartsAtLong$lib_yoyogoProductionRelease()));
        contentValues.put(ChallengeGroupColumns.INSTANCE.getNameColumn().getName(), challengeGroup.getName());
        contentValues.put(ChallengeGroupColumns.INSTANCE.getStartsAtColumn().getName(), challengeGroup.getStartsAtLong$lib_yoyogoProductionRelease());
        contentValues.put(ChallengeGroupColumns.INSTANCE.getProgressColumn().getName(), challengeGroup.getExpiresAtLong$lib_yoyogoProductionRelease());
        contentValues.put(ChallengeGroupColumns.INSTANCE.getPointsColumn().getName(), challengeGroup.getPoints());
        contentValues.put(ChallengeGroupColumns.INSTANCE.getCompletedChallengesColumn().getName(), challengeGroup.getCompletedChallenges());
        contentValues.put(ChallengeGroupColumns.INSTANCE.getSeasonIdColumn().getName(), seasonId);

        return contentValues;
    }

    /**
     * Column definitions; the order of allColumns is the column order in the CREATE TABLE
     * statement, and id is absent because createTableSql adds it.
     */
    private static final class ChallengeGroupColumns {
        private static final ChallengeGroupColumns INSTANCE = new ChallengeGroupColumns();

        private final static ColumnDef nameColumn = new ColumnDef("name", "TEXT");
        private final static ColumnDef startsAtColumn = new ColumnDef("startsAt", "INT");
        private final static ColumnDef progressColumn = new ColumnDef("progress", "INT");
        private final static ColumnDef pointsColumn = new ColumnDef("points", "INT");
        private final static ColumnDef completedChallengesColumn = new ColumnDef("completedChallenges", "INT");
        private final static ColumnDef seasonIdColumn = new ColumnDef("seasonId", "TEXT");

        private final static ColumnDef[] allColumns = new ColumnDef[]{
                nameColumn,
                startsAtColumn,
                progressColumn,
                pointsColumn,
                completedChallengesColumn,
                seasonIdColumn
        };

        ColumnDef[] getAllColumns() {
            return allColumns;
        }

        ColumnDef getNameColumn() {
            return nameColumn;
        }

        ColumnDef getStartsAtColumn() {
            return startsAtColumn;
        }

        ColumnDef getProgressColumn() {
            return progressColumn;
        }

        ColumnDef getPointsColumn() {
            return pointsColumn;
        }

        ColumnDef getCompletedChallengesColumn() {
            return completedChallengesColumn;
        }

        ColumnDef getSeasonIdColumn() {
            return seasonIdColumn;
        }
    }
}
