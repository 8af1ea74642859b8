/*
 * Persists season rewards in the SeasonReward table as children of a Season row, and keeps each
 * reward's optional claimed reward in ClaimedRewardTable. insertAllWithForeignKey inserts each
 * reward and then its claimed reward inside one transaction. Column values come from
 * toContentValuesWithParentId, which also records the owning season id. readRow reverses this: it
 * finds the matching claimed reward with a separate query by rewardId and puts empty strings in
 * place of null text.
 */
package com.norrarex.lib.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.model.yoyo.ClaimedReward;
import com.norrarex.lib.io.model.yoyo.SeasonReward;

import java.util.ArrayList;
import java.util.List;

public final class SeasonRewardTable extends DatabaseTable {

    public static final SeasonRewardTable seasonRewardTable = new SeasonRewardTable();

    private SeasonRewardTable() {
        super("SeasonReward", SeasonRewardColumns.INSTANCE.getAllColumns());
    }

    @Override
    protected String createTableSql(String table, DatabaseTable.ColumnDef[] columnDefs) {
        // Declares a text id primary key, then each column, then a table-level foreign key from
        // seasonId to Season(id). SQLite requires that constraint to follow all column
        // definitions, and it names seasonId, so seasonId must stay in the column array. The
        // result is CREATE TABLE IF NOT EXISTS SeasonReward (id TEXT PRIMARY KEY, points INT,
        // isClaimed INT, type TEXT, name TEXT, image TEXT, terms TEXT, seasonId TEXT, FOREIGN KEY
        // (seasonId) REFERENCES Season(id)).
        String result = "CREATE TABLE IF NOT EXISTS " + table + " (id TEXT PRIMARY KEY";
        for (DatabaseTable.ColumnDef column : columnDefs) {
            result += (", " + column.getName() + " " + column.getType());
        }
        result += ", FOREIGN KEY (seasonId)";
        return (result + " REFERENCES Season(id)") + ")";
    }

    @Override
    public void insertAllWithForeignKey(SQLiteDatabase db, String foreignKeyColumn, List items) {
        // All rewards in the list and their claimed rewards share one transaction. If any insert
        // throws, the exception is logged and swallowed and setTransactionSuccessful is skipped,
        // so endTransaction rolls back every row written so far. The caller then sees neither an
        // error nor a partial batch.
        db.beginTransaction();
        try {
            for (Object item : items) {
                // Each item is cast to SeasonReward, so an item of any other type throws
                // ClassCastException, which is caught like any other failure.
                SeasonReward seasonReward = (SeasonReward) item;
                seasonRewardTable.insertWithForeignKey(db, foreignKeyColumn, seasonReward);
                // A claimed reward is stored only when one is present. The season reward's id is
                // passed as the foreign key argument, and readRow later looks up that id in the
                // rewardId column.
                if (seasonReward.getData() != null) {
                    ClaimedRewardTable instance = ClaimedRewardTable.instance;
                    String id = seasonReward.getId();
                    ClaimedReward data = seasonReward.getData();
                    instance.insertAllWithForeignKey(db, id, kotlin.collections.CollectionsKt.listOf(data));
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            Log.w("SQLite", ex);
        } finally {
            db.endTransaction();
        }
    }

    // Untyped entry points of the raw base class, delegating to the typed overloads.
    @Override
    public ContentValues toContentValues(Object seasonReward, Long primaryKey) {
        return toContentValues((SeasonReward) seasonReward, primaryKey);
    }

    @Override
    public ContentValues toContentValuesWithParentId(Object seasonReward, String seasonId) {
        return toContentValuesWithParentId((SeasonReward) seasonReward, seasonId);
    }

    @Override
    protected SeasonReward readRow(Cursor cursor) {
        ClaimedReward reward;

        // For a non-empty cursor, a second query on the shared helper's database fetches the
        // claimed reward whose rewardId matches this row's id, keeping the first result or null.
        // An empty cursor skips the query and leaves the reward null.
        if (cursor.getCount() != 0) {
            ClaimedRewardTable instance = ClaimedRewardTable.instance;
            YoyoSQLiteOpenHelper.Companion companion = YoyoSQLiteOpenHelper.Companion;
            SQLiteDatabase writableDatabase = companion.getInstance().getWritableDatabase();
            reward = (ClaimedReward) kotlin.collections.CollectionsKt.firstOrNull(DatabaseTable.query$default(instance, writableDatabase, "rewardId = ?", new String[]{String.valueOf(SqliteUtilsKt.getString(cursor, "id"))}, null, null, new ArrayList(), 24, null));
        } else {
            reward = null;
        }

        // Null text values become empty strings, so the constructor always receives a non-null id,
        // type, name, image and terms.
        String id = SqliteUtilsKt.getString(cursor, "id");
        if (id == null) {
            id = "";
        }
        int points = SqliteUtilsKt.getInt(cursor, SeasonRewardColumns.INSTANCE.getPointsColumn().getName());
        // isClaimed is written as 1 or 0, and any positive value reads back as true.
        boolean isClaimed = SqliteUtilsKt.getInt(cursor, SeasonRewardColumns.INSTANCE.getIsClaimedColumn().getName()) > 0;
        String type = SqliteUtilsKt.getString(cursor, SeasonRewardColumns.INSTANCE.getTypeColumn().getName());
        if (type == null) {
            type = "";
        }
        String name = SqliteUtilsKt.getString(cursor, SeasonRewardColumns.INSTANCE.getNameColumn().getName());
        if (name == null) {
            name = "";
        }
        String image = SqliteUtilsKt.getString(cursor, SeasonRewardColumns.INSTANCE.getImageColumn().getName());
        if (image == null) {
            image = "";
        }
        String terms = SqliteUtilsKt.getString(cursor, SeasonRewardColumns.INSTANCE.getTermsColumn().getName());
        if (terms == null) {
            terms = "";
        }
        return new SeasonReward(id, points, isClaimed, type, name, image, terms, reward);
    }

    /**
     * Returns an empty ContentValues. This table's column values come only from
     * toContentValuesWithParentId.
     */
    protected ContentValues toContentValues(SeasonReward seasonReward, Long primaryKey) {
        return new ContentValues();
    }

    /**
     * Writes every column. seasonId is taken from the parameter rather than the reward, and it is
     * the value the foreign key in createTableSql refers to.
     */
    protected ContentValues toContentValuesWithParentId(SeasonReward seasonReward, String seasonId) {
        ContentValues cv = new ContentValues();

        cv.put("id", seasonReward.getId());
        cv.put(SeasonRewardColumns.INSTANCE.getPointsColumn().getName(), seasonReward.getPoints());
        cv.put(SeasonRewardColumns.INSTANCE.getIsClaimedColumn().getName(), seasonReward.isClaimed() ? 1 : 0);
        cv.put(SeasonRewardColumns.INSTANCE.getTypeColumn().getName(), seasonReward.getType());
        cv.put(SeasonRewardColumns.INSTANCE.getNameColumn().getName(), seasonReward.getName());
        cv.put(SeasonRewardColumns.INSTANCE.getImageColumn().getName(), seasonReward.getImage());
        cv.put(SeasonRewardColumns.INSTANCE.getTermsColumn().getName(), seasonReward.getTerms());
        cv.put(SeasonRewardColumns.INSTANCE.getSeasonIdColumn().getName(), seasonId);
        return cv;
    }

    private static final class SeasonRewardColumns {

        public static final SeasonRewardColumns INSTANCE = new SeasonRewardColumns();

        private static final DatabaseTable.ColumnDef pointsColumn = new DatabaseTable.ColumnDef("points", "INT");
        private static final DatabaseTable.ColumnDef isClaimedColumn = new DatabaseTable.ColumnDef("isClaimed", "INT");
        private static final DatabaseTable.ColumnDef typeColumn = new DatabaseTable.ColumnDef("type", "TEXT");
        private static final DatabaseTable.ColumnDef nameColumn = new DatabaseTable.ColumnDef("name", "TEXT");
        private static final DatabaseTable.ColumnDef imageColumn = new DatabaseTable.ColumnDef("image", "TEXT");
        private static final DatabaseTable.ColumnDef termsColumn = new DatabaseTable.ColumnDef("terms", "TEXT");

        /**
         * seasonId is declared apart from the data columns but is included in allColumns, which
         * createTableSql needs for its foreign key clause.
         */
        private static final DatabaseTable.ColumnDef seasonIdColumn = new DatabaseTable.ColumnDef("seasonId", "TEXT");

        private static final DatabaseTable.ColumnDef[] allColumns = {pointsColumn, isClaimedColumn, typeColumn, nameColumn, imageColumn, termsColumn, seasonIdColumn};

        public final DatabaseTable.ColumnDef getPointsColumn() {
            return pointsColumn;
        }

        public final DatabaseTable.ColumnDef getIsClaimedColumn() {
            return isClaimedColumn;
        }

        public final DatabaseTable.ColumnDef getTypeColumn() {
            return typeColumn;
        }

        public final DatabaseTable.ColumnDef getNameColumn() {
            return nameColumn;
        }

        public final DatabaseTable.ColumnDef getImageColumn() {
            return imageColumn;
        }

        public final DatabaseTable.ColumnDef getTermsColumn() {
            return termsColumn;
        }

        public final DatabaseTable.ColumnDef getSeasonIdColumn() {
            return seasonIdColumn;
        }

        public final DatabaseTable.ColumnDef[] getAllColumns() {
            return allColumns;
        }

        private SeasonRewardColumns() {
        }
    }

}
