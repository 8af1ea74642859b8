package com.norrarex.lib.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.SharedVoucherPayload;

import java.util.Date;

public final class SharedVoucherTable extends DatabaseTable<SharedVoucherPayload> {

    public static final SharedVoucherTable INSTANCE = new SharedVoucherTable();

    private SharedVoucherTable() {
        super("ActivitySharedVoucher", SharedVoucherColumns.INSTANCE.getAllColumns());
    }

    @Override
    protected String createTableSql(String table, DatabaseTable.ColumnDef[] columnDefs) {
        // The statement opens with an INTEGER PRIMARY KEY AUTOINCREMENT id, so SQLite assigns an
        // id whenever an insert omits it and never reuses the ids of deleted rows. With these
        // columns it reads CREATE TABLE IF NOT EXISTS ActivitySharedVoucher (id INTEGER PRIMARY
        // KEY AUTOINCREMENT NOT NULL, parentVoucherId INT, createdAt INT, retailerName TEXT,
        // voucherName TEXT, source TEXT, retailerId INT, voucherId INT).
        String result = "CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL";
        for (DatabaseTable.ColumnDef column : columnDefs) {
            result += (", " + column.getName() + " " + column.getType());
        }
        return result + ")";
    }

    /**
     * Reads the seven data columns by name from the cursor's current row and leaves the id column
     * unread.
     */
    @Override
    protected SharedVoucherPayload readRow(Cursor cursor) {
        int parentVoucherId = SqliteUtilsKt.getInt(cursor, SharedVoucherColumns.INSTANCE.getParentVoucherIdColumn().getName());
        // createdAt is read back through getDate from the INT column that toContentValues fills
        // with getCreatedAtFromLong().
        Date createdAt = SqliteUtilsKt.getDate(cursor, SharedVoucherColumns.INSTANCE.getCreatedAtColumn().getName());
        String retailerName = SqliteUtilsKt.getString(cursor, SharedVoucherColumns.INSTANCE.getRetailerNameColumn().getName());
        String voucherName = SqliteUtilsKt.getString(cursor, SharedVoucherColumns.INSTANCE.getVoucherNameColumn().getName());
        String source = SqliteUtilsKt.getString(cursor, SharedVoucherColumns.INSTANCE.getSourceColumn().getName());
        int retailerId = SqliteUtilsKt.getInt(cursor, SharedVoucherColumns.INSTANCE.getRetailerIdColumn().getName());
        int voucherId = SqliteUtilsKt.getInt(cursor, SharedVoucherColumns.INSTANCE.getVoucherIdColumn().getName());

        // The constructor arguments follow the column order: parent voucher id, creation date,
        // retailer name, voucher name, source, retailer id and voucher id.
        return new SharedVoucherPayload(parentVoucherId, createdAt, retailerName, voucherName, source, retailerId, voucherId);
    }

    /**
     * The primaryKey argument is not used and no id is put, so the table's autoincrement supplies
     * the id.
     */
    @Override
    protected ContentValues toContentValues(SharedVoucherPayload sharedVoucherPayload, Long primaryKey) {
        ContentValues cv = new ContentValues();

        cv.put(SharedVoucherColumns.INSTANCE.getParentVoucherIdColumn().getName(), sharedVoucherPayload.getParentVoucherId());
        // The stored creation time comes from getCreatedAtFromLong() rather than from a Date
        // getter, and it is what getDate reads in readRow.
        cv.put(SharedVoucherColumns.INSTANCE.getCreatedAtColumn().getName(), sharedVoucherPayload.getCreatedAtFromLong());
        cv.put(SharedVoucherColumns.INSTANCE.getRetailerNameColumn().getName(), sharedVoucherPayload.getRetailerName());
        cv.put(SharedVoucherColumns.INSTANCE.getVoucherNameColumn().getName(), sharedVoucherPayload.getVoucherName());
        cv.put(SharedVoucherColumns.INSTANCE.getSourceColumn().getName(), sharedVoucherPayload.getSource());
        cv.put(SharedVoucherColumns.INSTANCE.getRetailerIdColumn().getName(), sharedVoucherPayload.getRetailerId());
        cv.put(SharedVoucherColumns.INSTANCE.getVoucherIdColumn().getName(), sharedVoucherPayload.getVoucherId());
        return cv;
    }

    private static final class SharedVoucherColumns {

        /**
         * INSTANCE only gives the getters a receiver, because the definitions themselves are
         * static.
         */
        public static final SharedVoucherColumns INSTANCE = new SharedVoucherColumns();

        private static final DatabaseTable.ColumnDef parentVoucherIdColumn = new DatabaseTable.ColumnDef("parentVoucherId", "INT");
        private static final DatabaseTable.ColumnDef createdAtColumn = new DatabaseTable.ColumnDef("createdAt", "INT");
        private static final DatabaseTable.ColumnDef retailerNameColumn = new DatabaseTable.ColumnDef("retailerName", "TEXT");
        private static final DatabaseTable.ColumnDef voucherNameColumn = new DatabaseTable.ColumnDef("voucherName", "TEXT");
        private static final DatabaseTable.ColumnDef sourceColumn = new DatabaseTable.ColumnDef("source", "TEXT");
        private static final DatabaseTable.ColumnDef retailerIdColumn = new DatabaseTable.ColumnDef("retailerId", "INT");
        private static final DatabaseTable.ColumnDef voucherIdColumn = new DatabaseTable.ColumnDef("voucherId", "INT");

        /**
         * The array order gives the column order in the CREATE TABLE statement. The id column is
         * added by createTableSql and is not listed here.
         */
        private static final DatabaseTable.ColumnDef[] allColumns = {parentVoucherIdColumn, createdAtColumn, retailerNameColumn, voucherNameColumn, sourceColumn, retailerIdColumn, voucherIdColumn};

        public final DatabaseTable.ColumnDef getParentVoucherIdColumn() {
            return parentVoucherIdColumn;
        }

        public final DatabaseTable.ColumnDef getCreatedAtColumn() {
            return createdAtColumn;
        }

        public final DatabaseTable.ColumnDef getRetailerNameColumn() {
            return retailerNameColumn;
        }

        public final DatabaseTable.ColumnDef getVoucherNameColumn() {
            return voucherNameColumn;
        }

        public final DatabaseTable.ColumnDef getSourceColumn() {
            return sourceColumn;
        }

        public final DatabaseTable.ColumnDef getRetailerIdColumn() {
            return retailerIdColumn;
        }

        public final DatabaseTable.ColumnDef getVoucherIdColumn() {
            return voucherIdColumn;
        }

        public final DatabaseTable.ColumnDef[] getAllColumns() {
            return allColumns;
        }

        private SharedVoucherColumns() {
        }

    }

}
