/*
 * Stores RetailerLoyaltyStatsPayload records in their own SQLite table through the DatabaseTable
 * base, using a singleton instance. Table creation is overridden to put an auto-incrementing id
 * primary key first. toContentValues never sets id, so SQLite numbers each inserted row, and
 * readRow does not read id back. The nested holder keeps the column definitions that creation,
 * reading and writing share.
 */
package com.norrarex.lib.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStatsPayload;

public final class RetailerLoyaltyStatsTable extends DatabaseTable<RetailerLoyaltyStatsPayload> {

    public static final RetailerLoyaltyStatsTable instance = new RetailerLoyaltyStatsTable();

    private RetailerLoyaltyStatsTable() {
        super("RetailerLoyaltyStatsPayload", RetailerLoyaltyStatsColumns.instance.getAllColumns());
    }

    @Override
    protected String createTableSql(String table, ColumnDef[] columns) {
        // With these columns the result is "CREATE TABLE IF NOT EXISTS RetailerLoyaltyStatsPayload
        // (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, createdAt INT, retailerId INT, ...)". IF
        // NOT EXISTS lets the statement run again without error once the table exists.
        String sql = "CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL";
        for (ColumnDef col : columns) {
            // Each column is appended in array order as its name, a space, then its declared type,
            // so allColumns sets the table's column order.
            sql += ", " + col.getName() + " " + col.getType();
        }
        sql += ")";
        return sql;
    }

    @Override
    protected RetailerLoyaltyStatsPayload readRow(Cursor cursor) {
        // Constructor arguments are positional: createdAt, retailerId, retailerName, stamps,
        // vouchers, points, barcode. The generated id column is not part of the payload.
        return new RetailerLoyaltyStatsPayload(SqliteUtilsKt.getDate(cursor, RetailerLoyaltyStatsColumns.instance
                .getCreatedAtColumn()
                .getName()), SqliteUtilsKt.getInt(cursor, RetailerLoyaltyStatsColumns.instance
                .getRetailerIdColumn()
                .getName()), SqliteUtilsKt.getString(cursor, RetailerLoyaltyStatsColumns.instance
                .getRetailerNameColumn()
                .getName()), SqliteUtilsKt.getInt(cursor, RetailerLoyaltyStatsColumns.instance
                .getStampsColumn()
                .getName()), SqliteUtilsKt.getInt(cursor, RetailerLoyaltyStatsColumns.instance
                .getVouchersColumn()
                .getName()), SqliteUtilsKt.getInt(cursor, RetailerLoyaltyStatsColumns.instance
                .getPointsColumn()
                .getName()), SqliteUtilsKt.getString(cursor, RetailerLoyaltyStatsColumns.instance.getBarcodeColumn().getName()));
    }

    @Override
    protected ContentValues toContentValues(RetailerLoyaltyStatsPayload payload, Long rowId) {
        ContentValues values = new ContentValues();
        // createdAt is written from getCreatedAtFromLong and read back through
        // SqliteUtilsKt.getDate, so those two must agree on the stored form.
        values.put(RetailerLoyaltyStatsColumns.instance.getCreatedAtColumn().getName(), payload.getCreatedAtFromLong());
        values.put(RetailerLoyaltyStatsColumns.instance.getRetailerIdColumn().getName(), payload.getRetailerId());
        values.put(RetailerLoyaltyStatsColumns.instance.getRetailerNameColumn().getName(), payload.getRetailerName());
        values.put(RetailerLoyaltyStatsColumns.instance.getPointsColumn().getName(), payload.getPoints());
        values.put(RetailerLoyaltyStatsColumns.instance.getVouchersColumn().getName(), payload.getVouchers());
        values.put(RetailerLoyaltyStatsColumns.instance.getStampsColumn().getName(), payload.getStamps());
        values.put(RetailerLoyaltyStatsColumns.instance.getBarcodeColumn().getName(), payload.getBarcode());
        return values;
    }

    private static final class RetailerLoyaltyStatsColumns {

        public static final RetailerLoyaltyStatsColumns instance = new RetailerLoyaltyStatsColumns();

        private static final ColumnDef createdAtColumn;
        private static final ColumnDef retailerIdColumn;
        private static final ColumnDef retailerNameColumn;
        private static final ColumnDef stampsColumn;
        private static final ColumnDef vouchersColumn;
        private static final ColumnDef pointsColumn;
        private static final ColumnDef barcodeColumn;

        private static final ColumnDef[] allColumns;

        static {
            createdAtColumn = new ColumnDef("createdAt", "INT");
            retailerIdColumn = new ColumnDef("retailerId", "INT");
            retailerNameColumn = new ColumnDef("retailerName", "TEXT");
            stampsColumn = new ColumnDef("stamps", "INT");
            vouchersColumn = new ColumnDef("vouchers", "INT");
            pointsColumn = new ColumnDef("points", "INT");
            barcodeColumn = new ColumnDef("barcode", "TEXT");

            // Points come before stamps here, unlike the field order above. Reads and writes use
            // names, so this order shows up only in the column order of the CREATE TABLE
            // statement.
            allColumns = new ColumnDef[]{
                    createdAtColumn,
                    retailerIdColumn,
                    retailerNameColumn,
                    pointsColumn,
                    vouchersColumn,
                    stampsColumn,
                    barcodeColumn
            };
        }

        public final ColumnDef[] getAllColumns() {
            return allColumns;
        }

        public final ColumnDef getBarcodeColumn() {
            return barcodeColumn;
        }

        public final ColumnDef getCreatedAtColumn() {
            return createdAtColumn;
        }

        public final ColumnDef getPointsColumn() {
            return pointsColumn;
        }

        public final ColumnDef getRetailerIdColumn() {
            return retailerIdColumn;
        }

        public final ColumnDef getRetailerNameColumn() {
            return retailerNameColumn;
        }

        public final ColumnDef getStampsColumn() {
            return stampsColumn;
        }

        public final ColumnDef getVouchersColumn() {
            return vouchersColumn;
        }
    }
}
