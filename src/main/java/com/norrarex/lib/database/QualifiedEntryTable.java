/*
 * Stores QualifiedEntryPayload objects in the ActivityQualifiedEntryPayload SQLite table through
 * the DatabaseTable hooks. The nested column set defines four columns. The constructor passes them
 * to the base class, and createTableSql turns them into the schema after an autoincrement id key.
 * readRow and toContentValues mirror each other: the retailer fields and competitionType pass
 * through unchanged, while createdAt is written as a number from getCreatedAtFromLong and read
 * back with SqliteUtilsKt.getDate.
 */
package com.norrarex.lib.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.QualifiedEntryPayload;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QualifiedEntryTable extends DatabaseTable<QualifiedEntryPayload> {

    /**
     * Sole instance; the constructor is private.
     */
    public static final QualifiedEntryTable instance = new QualifiedEntryTable();

    private QualifiedEntryTable() {
        super("ActivityQualifiedEntryPayload", QualifiedEntryColumns.instance.getAllColumns());
    }

    @NotNull
    @Override
    protected String createTableSql(@NotNull String table, @NotNull ColumnDef[] columns) {
        // For the four columns this yields CREATE TABLE IF NOT EXISTS
        // ActivityQualifiedEntryPayload (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, createdAt
        // INT, retailerName TEXT, retailerId INT, competitionType TEXT). Because of IF NOT EXISTS,
        // an existing table keeps its old columns.
        String sql = "CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL";

        for (ColumnDef column : columns) {
            sql = sql + ", " + column.getName() + " " + column.getType();
        }

        sql = sql + ")";
        return sql;
    }

    @NotNull
    @Override
    protected QualifiedEntryPayload readRow(@NotNull Cursor cursor) {
        // Columns are read by name, so allColumns order need not match this positional argument
        // order of retailerId, retailerName, createdAt, competitionType; the id key is not read
        // back.
        return new QualifiedEntryPayload(
                SqliteUtilsKt.getInt(cursor, QualifiedEntryColumns.instance.getRetailerId().getName()),
                SqliteUtilsKt.getString(cursor, QualifiedEntryColumns.instance.getRetailerName().getName()),
                SqliteUtilsKt.getDate(cursor, QualifiedEntryColumns.instance.getCreatedAt().getName()),
                SqliteUtilsKt.getString(cursor, QualifiedEntryColumns.instance.getCompetitionType().getName())
        );

    }

    @NotNull
    @Override
    protected ContentValues toContentValues(@NotNull QualifiedEntryPayload item, @Nullable Long id) {
        // The id argument is unused; only the four declared columns are filled.
        ContentValues values = new ContentValues();

        values.put(QualifiedEntryColumns.instance.getRetailerId().getName(), item.getRetailerId());
        values.put(QualifiedEntryColumns.instance.getRetailerName().getName(), item.getRetailerName());
        // Stored as a number in the INT column; readRow must keep decoding it with getDate so that
        // the writer and the reader stay in step.
        values.put(QualifiedEntryColumns.instance.getCreatedAt().getName(), item.getCreatedAtFromLong());
        values.put(QualifiedEntryColumns.instance.getCompetitionType().getName(), item.getCompetitionType());

        return values;
    }

    private static final class QualifiedEntryColumns {
        public static final QualifiedEntryColumns instance = new QualifiedEntryColumns();

        private static final ColumnDef createdAt = new ColumnDef("createdAt", "INT");
        private static final ColumnDef retailerName = new ColumnDef("retailerName", "TEXT");
        private static final ColumnDef retailerId = new ColumnDef("retailerId", "INT");
        private static final ColumnDef competitionType = new ColumnDef("competitionType", "TEXT");
        /**
         * Array order sets the column order in the CREATE statement; reading and writing do not
         * depend on it.
         */
        private static final ColumnDef[] allColumns = new ColumnDef[]{
                createdAt,
                retailerName,
                retailerId,
                competitionType
        };

        public final ColumnDef getRetailerId() {
            return retailerId;
        }

        public final ColumnDef getRetailerName() {
            return retailerName;
        }

        public final ColumnDef getCreatedAt() {
            return createdAt;
        }

        public final ColumnDef getCompetitionType() {
            return competitionType;
        }

        public final ColumnDef[] getAllColumns() {
            return allColumns;
        }
    }
}
