/*
 * Converts ActivityMediator objects to and from rows of the ActivityMediators SQLite table by
 * overriding three DatabaseTable hooks. The constructor hands the nested column set to the base
 * class, and createTableSql turns the same set into the schema. readRow rebuilds a mediator from
 * the current cursor row, and toContentValues flattens one into column values. The mediator type
 * is stored as its serialised name and parsed back with ActivityMediatorType.Companion.from, so
 * both sides must agree on that string form.
 */
package com.norrarex.lib.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.ActivityMediator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActivityMediatorTable extends DatabaseTable<ActivityMediator> {

    /**
     * Sole instance; the private constructor prevents any other.
     */
    public static final ActivityMediatorTable instance = new ActivityMediatorTable();

    private ActivityMediatorTable() {
        super("ActivityMediators", ActivityMediatorColumns.instance.getAllColumns());
    }

    @NotNull
    @Override
    protected String createTableSql(@NotNull String table, @NotNull ColumnDef[] columns) {
        // The id key is added here and is not in the column set, so toContentValues never writes
        // it. With the two columns the result is CREATE TABLE IF NOT EXISTS ActivityMediators (id
        // INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, type TEXT, activityMediatorId INT). Because
        // of IF NOT EXISTS, a column added later does not reach a table that already exists.
        String sql = "CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL";

        for (ColumnDef column : columns) {
            sql = sql + ", " + column.getName() + " " + column.getType();
        }

        sql = sql + ")";
        return sql;
    }

    @NotNull
    @Override
    protected ActivityMediator readRow(@NotNull Cursor cursor) {
        // Columns are looked up by name, so their position in the cursor does not matter; the id
        // key is not read back.
        ActivityMediator mediator = new ActivityMediator(
                Activity.ActivityMediatorType.Companion.from(SqliteUtilsKt.getString(cursor, ActivityMediatorColumns.instance.getType().getName())),
                SqliteUtilsKt.getInt(cursor, ActivityMediatorColumns.instance.getActivityMediatorId().getName())
        );

        return mediator;
    }

    @NotNull
    @Override
    protected ContentValues toContentValues(@NotNull ActivityMediator activityMediator, @Nullable Long id) {
        ContentValues values = new ContentValues();

        values.put(ActivityMediatorColumns.instance.getType().getName(), activityMediator.getType().getSerialisedName());
        // The id argument is unused; only the two declared columns are filled.
        values.put(ActivityMediatorColumns.instance.getActivityMediatorId().getName(), activityMediator.getId());

        return values;
    }

    private static final class ActivityMediatorColumns {
        public static final ActivityMediatorColumns instance = new ActivityMediatorColumns();

        private static final ColumnDef type = new ColumnDef("type", "TEXT");
        private static final ColumnDef activityMediatorId = new ColumnDef("activityMediatorId", "INT");
        /**
         * Array order sets the column order in the CREATE statement.
         */
        private static final ColumnDef[] allColumns = new ColumnDef[]{
                type,
                activityMediatorId
        };

        public final ColumnDef getType() {
            return type;
        }

        public final ColumnDef getActivityMediatorId() {
            return activityMediatorId;
        }

        public final ColumnDef[] getAllColumns() {
            return allColumns;
        }
    }
}
