/*
 * Keeps ReversedPayload records in the ActivityReversedPayload SQLite table through the
 * DatabaseTable base and a singleton instance. Table creation is overridden to put an
 * auto-incrementing id primary key first. toContentValues never fills id, so SQLite assigns one
 * per insert, and readRow ignores it. Each of the ten payload fields maps to one named column
 * through the nested holder, which creation, reading and writing all share.
 */
package com.norrarex.lib.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.ReversedPayload;

public final class ReversedPayloadTable extends DatabaseTable<ReversedPayload> {

    public static final ReversedPayloadTable instance = new ReversedPayloadTable();

    private ReversedPayloadTable() {
        super("ActivityReversedPayload", ReversedPayloadColumns.instance.getAllColumns());
    }

    @Override
    protected String createTableSql(String table, ColumnDef[] columns) {
        // For these columns this produces "CREATE TABLE IF NOT EXISTS ActivityReversedPayload (id
        // INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, currency TEXT, createdAt INT, ..., reference
        // TEXT)". IF NOT EXISTS lets it run against an existing table without error.
        String sql = "CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL";
        for (ColumnDef col : columns) {
            // Columns are appended in allColumns order, each as its name, a space, then its
            // declared type.
            sql += ", " + col.getName() + " " + col.getType();
        }
        sql += ")";
        return sql;
    }

    @Override
    protected ReversedPayload readRow(Cursor cursor) {
        // Arguments are positional in the ReversedPayload constructor order: currency, createdAt,
        // retailerName, amount, outletName, basketId, type, messageId, retailerId, reference.
        // Swapping two columns of the same type here would still compile and would silently mix up
        // fields.
        return new ReversedPayload(SqliteUtilsKt.getString(cursor, ReversedPayloadColumns.instance.getCurrencyColumn().getName()), SqliteUtilsKt.getDate(cursor, ReversedPayloadColumns.instance
                .getCreatedAtColumn()
                .getName()), SqliteUtilsKt.getString(cursor, ReversedPayloadColumns.instance
                .getRetailerNameColumn()
                .getName()), SqliteUtilsKt.getInt(cursor, ReversedPayloadColumns.instance
                .getAmountColumn()
                .getName()), SqliteUtilsKt.getString(cursor, ReversedPayloadColumns.instance
                .getOutletNameColumn()
                .getName()), SqliteUtilsKt.getString(cursor, ReversedPayloadColumns.instance
                .getBasketIdColumn()
                .getName()), SqliteUtilsKt.getString(cursor, ReversedPayloadColumns.instance
                .getTypeColumn()
                .getName()), SqliteUtilsKt.getString(cursor, ReversedPayloadColumns.instance
                .getMessageIdColumn()
                .getName()),
                SqliteUtilsKt.getInt(cursor, ReversedPayloadColumns.instance.getRetailerIdColumn().getName()), SqliteUtilsKt.getString(cursor, ReversedPayloadColumns.instance
                .getReferenceColumn()
                .getName()));
    }

    @Override
    protected ContentValues toContentValues(ReversedPayload reversedPayload, Long rowId) {
        ContentValues values = new ContentValues();
        values.put(ReversedPayloadColumns.instance.getCurrencyColumn().getName(), reversedPayload.getCurrency());
        // createdAt goes in through getCreatedAtFromLong and comes out through
        // SqliteUtilsKt.getDate, so both sides must agree on the stored form.
        values.put(ReversedPayloadColumns.instance.getCreatedAtColumn().getName(), reversedPayload.getCreatedAtFromLong());
        values.put(ReversedPayloadColumns.instance.getRetailerNameColumn().getName(), reversedPayload.getRetailerName());
        // amount is kept in an INT column and read back with getInt.
        values.put(ReversedPayloadColumns.instance.getAmountColumn().getName(), reversedPayload.getAmount());
        values.put(ReversedPayloadColumns.instance.getOutletNameColumn().getName(), reversedPayload.getOutletName());
        values.put(ReversedPayloadColumns.instance.getBasketIdColumn().getName(), reversedPayload.getBasketId());
        values.put(ReversedPayloadColumns.instance.getTypeColumn().getName(), reversedPayload.getType());
        values.put(ReversedPayloadColumns.instance.getMessageIdColumn().getName(), reversedPayload.getMessageId());
        values.put(ReversedPayloadColumns.instance.getRetailerIdColumn().getName(), reversedPayload.getRetailerId());
        values.put(ReversedPayloadColumns.instance.getReferenceColumn().getName(), reversedPayload.getReference());
        return values;
    }

    private static final class ReversedPayloadColumns {

        public static final ReversedPayloadColumns instance = new ReversedPayloadColumns();

        private static final ColumnDef currencyColumn;
        private static final ColumnDef createdAtColumn;
        private static final ColumnDef retailerNameColumn;
        private static final ColumnDef amountColumn;
        private static final ColumnDef outletNameColumn;
        private static final ColumnDef basketIdColumn;
        private static final ColumnDef typeColumn;
        private static final ColumnDef messageIdColumn;
        private static final ColumnDef retailerIdColumn;
        private static final ColumnDef referenceColumn;

        private static final ColumnDef[] allColumns;

        static {
            currencyColumn = new ColumnDef("currency", "TEXT");
            createdAtColumn = new ColumnDef("createdAt", "INT");
            retailerNameColumn = new ColumnDef("retailerName", "TEXT");
            amountColumn = new ColumnDef("amount", "INT");
            outletNameColumn = new ColumnDef("outletName", "TEXT");
            basketIdColumn = new ColumnDef("basketId", "TEXT");
            typeColumn = new ColumnDef("type", "TEXT");
            messageIdColumn = new ColumnDef("messageId", "TEXT");
            retailerIdColumn = new ColumnDef("retailerId", "INT");
            referenceColumn = new ColumnDef("reference", "TEXT");

            // Array order becomes the column order in the CREATE TABLE statement built above;
            // reads and writes look columns up by name.
            allColumns = new ColumnDef[]{
                    currencyColumn,
                    createdAtColumn,
                    retailerNameColumn,
                    amountColumn,
                    outletNameColumn,
                    basketIdColumn,
                    typeColumn,
                    messageIdColumn,
                    retailerIdColumn,
                    referenceColumn
            };
        }

        public final ColumnDef getAmountColumn() {
            return amountColumn;
        }

        public final ColumnDef[] getAllColumns() {
            return allColumns;
        }

        public final ColumnDef getBasketIdColumn() {
            return basketIdColumn;
        }

        public final ColumnDef getCreatedAtColumn() {
            return createdAtColumn;
        }

        public final ColumnDef getCurrencyColumn() {
            return currencyColumn;
        }

        public final ColumnDef getMessageIdColumn() {
            return messageIdColumn;
        }

        public final ColumnDef getOutletNameColumn() {
            return outletNameColumn;
        }

        public final ColumnDef getReferenceColumn() {
            return referenceColumn;
        }

        public final ColumnDef getRetailerIdColumn() {
            return retailerIdColumn;
        }

        public final ColumnDef getRetailerNameColumn() {
            return retailerNameColumn;
        }

        public final ColumnDef getTypeColumn() {
            return typeColumn;
        }
    }
}
