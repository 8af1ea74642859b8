package com.norrarex.lib.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.model.yoyo.Points;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class manages the database operations on the 'Points' table
 */
public final class PointsTable extends DatabaseTable<Points> {

    public static final PointsTable INSTANCE = new PointsTable();

    private static final class PointsTableColumns {
        public static final PointsTableColumns INSTANCE = new PointsTableColumns();

        @NotNull
        private static final ColumnDef nameColumn = new ColumnDef("name", "TEXT");

        @androidx.annotation.NonNull
        public final ColumnDef getNameColumn() {
            return nameColumn;
        }

        @NotNull
        private static final ColumnDef subtitleColumn = new ColumnDef("subtitle", "TEXT");

        @androidx.annotation.NonNull
        public final ColumnDef getSubtitleColumn() {
            return subtitleColumn;
        }

        @NotNull
        private static final ColumnDef currencyColumn = new ColumnDef("currency", "TEXT");

        @androidx.annotation.NonNull
        public final ColumnDef getCurrencyColumn() {
            return currencyColumn;
        }

        @NotNull
        private static final ColumnDef multiplierColumn = new ColumnDef("multiplier", "INT");

        @androidx.annotation.NonNull
        public final ColumnDef getMultiplierColumn() {
            return multiplierColumn;
        }

        @NotNull
        private static final ColumnDef retailerIdColumn = new ColumnDef("retailerId", "TEXT");

        @androidx.annotation.NonNull
        public final ColumnDef getRetailerIdColumn() {
            return retailerIdColumn;
        }

        @NotNull
        private static final ColumnDef currentPointsColumn = new ColumnDef("currentPoints", "INT");

        @androidx.annotation.NonNull
        public final ColumnDef getCurrentPointsColumn() {
            return currentPointsColumn;
        }

        @NotNull
        private static final ColumnDef primaryColorColumn = new ColumnDef("primaryColor", "TEXT");

        @androidx.annotation.NonNull
        public final ColumnDef getPrimaryColorColumn() {
            return primaryColorColumn;
        }

        @NotNull
        private static final ColumnDef secondaryLogoImageColumn = new ColumnDef("secondaryLogoImage", "TEXT");

        @androidx.annotation.NonNull
        public final ColumnDef getSecondaryLogoImageColumn() {
            return secondaryLogoImageColumn;
        }

        @NotNull
        private static final ColumnDef[] columns = {
                nameColumn,
                subtitleColumn,
                currencyColumn,
                multiplierColumn,
                retailerIdColumn,
                currentPointsColumn,
                primaryColorColumn,
                secondaryLogoImageColumn
        };

        @androidx.annotation.NonNull
        public final ColumnDef[] getColumns() {
            return columns;
        }
    }

    private PointsTable() {
        super("Points", PointsTableColumns.INSTANCE.getColumns());
    }

    /**
     * Each Points row and its rewards are inserted inside one transaction.
     * setTransactionSuccessful is reached only if every item and every reward insert finishes
     * without throwing. Otherwise endTransaction in finally rolls back the whole batch, and the
     * exception is only logged, not rethrown to the caller. The rowId argument is not used.
     */
    @Override
    public void insertAll(@NotNull SQLiteDatabase database, Long rowId, @NotNull List items) {
        Intrinsics.checkParameterIsNotNull(database, "db");
        Intrinsics.checkParameterIsNotNull(items, "items");

        database.beginTransaction();
        try {
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                Points points = (Points) iterator.next();
                // Points rows have no parent. The row's own id comes from toContentValues.
                INSTANCE.insert(database, null, points);

                // Rewards are linked to their Points row by points.getId(). readRow later finds
                // them with "pointsId = ?" on that same id, so both sides have to use the value
                // stored in the id column.
                PointRewardTable.INSTANCE.insertAll(database, points.getId(), points.getRewards());
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Log.w("SQLite", e);
        } finally {
            database.endTransaction();
        }
    }

    @Override
    protected Points readRow(@NotNull Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");

        List pointRewards = new ArrayList();
        // The reward lookup runs only when the cursor has rows; otherwise the list stays empty.
        if (cursor.getCount() != 0) {
            PointRewardTable pointRewardTable = PointRewardTable.INSTANCE;
            // This runs a separate reward query for every Points row read, on the shared helper's
            // database. Reading 5 Points rows costs 6 queries: the outer one plus 5.
            SQLiteDatabase readableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
            Intrinsics.checkExpressionValueIsNotNull(readableDatabase, "YoyoSQLiteOpenHelper.instance.writableDatabase");
            // The id is turned into a string because selection arguments are passed as String[].
            pointRewards = pointRewardTable.query(readableDatabase, "pointsId = ?", new String[]{String.valueOf(SqliteUtilsKt.getLong(cursor, "id"))}, null, null, new ArrayList());
        }

        PointsTableColumns tableColumns = PointsTableColumns.INSTANCE;

        // The argument order follows the Points constructor, not the column array. retailerId
        // comes before multiplier here, so reordering either side silently swaps values.
        return new Points(SqliteUtilsKt.getLong(cursor, "id"),
                SqliteUtilsKt.getString(cursor, tableColumns.getNameColumn().getName()),
                SqliteUtilsKt.getString(cursor, tableColumns.getSubtitleColumn().getName()),
                SqliteUtilsKt.getString(cursor, tableColumns.getCurrencyColumn().getName()),
                SqliteUtilsKt.getString(cursor, tableColumns.getRetailerIdColumn().getName()),
                SqliteUtilsKt.getInt(cursor, tableColumns.getMultiplierColumn().getName()),
                SqliteUtilsKt.getInt(cursor, tableColumns.getCurrentPointsColumn().getName()),
                pointRewards,
                SqliteUtilsKt.getString(cursor, tableColumns.getPrimaryColorColumn().getName()),
                SqliteUtilsKt.getString(cursor, tableColumns.getSecondaryLogoImageColumn().getName()));
    }

    @Override
    protected ContentValues toContentValues(@NotNull Points points, Long rowId) {
        Intrinsics.checkParameterIsNotNull(points, "t");

        ContentValues cv = new ContentValues();
        // id is not in PointsTableColumns; it is the table's key column. It is written explicitly
        // so the stored id equals the one insertAll uses to link rewards.
        cv.put("id", points.getId());

        PointsTableColumns tableColumns = PointsTableColumns.INSTANCE;

        cv.put(tableColumns.getNameColumn().getName(), points.getName());
        cv.put(tableColumns.getSubtitleColumn().getName(), points.getSubtitle());
        cv.put(tableColumns.getCurrencyColumn().getName(), points.getCurrency());
        // retailerId is stored as TEXT in this table.
        cv.put(tableColumns.getRetailerIdColumn().getName(), points.getRetailerId());
        cv.put(tableColumns.getMultiplierColumn().getName(), points.getMultiplier());
        cv.put(tableColumns.getCurrentPointsColumn().getName(), points.getCurrentPoints());
        cv.put(tableColumns.getPrimaryColorColumn().getName(), points.getPrimaryColor());
        cv.put(tableColumns.getSecondaryLogoImageColumn().getName(), points.getSecondaryLogoImage());

        return cv;
    }
}
