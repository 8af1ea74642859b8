/*
 * Stores StampItem objects as child rows of a transaction. The rowId given to insert becomes the
 * transactionId column, and rows are fetched back with findAllById on "transactionId". Only the
 * type text survives a read; the parent id is written but never put on the StampItem.
 */
package com.norrarex.lib.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.response.StampItem;

public final class StampItemTable extends DatabaseTable<StampItem> {

    /**
     * Single shared instance; the constructor is private, so every caller uses this object.
     */
    public static final StampItemTable instance = new StampItemTable();

    private static final class StampItemColumns {
        public static final StampItemColumns instance = new StampItemColumns();
        private StampItemColumns() {}

        private static final ColumnDef typeColumn = new ColumnDef(
                "type",
                "TEXT"
        );

        public final ColumnDef getTypeColumn() {
            return typeColumn;
        }

        private static final ColumnDef transactionIdColumn = new ColumnDef(
                "transactionId",
                "INT"
        );

        public final ColumnDef getTransactionIdColumn() {
            return transactionIdColumn;
        }

        private static final ColumnDef[] allColumns = new ColumnDef[] {
                typeColumn,
                transactionIdColumn
        };

        public final ColumnDef[] getAllColumns() {
            return allColumns;
        }
    }

    private StampItemTable() {
        super(
                "StampsTransaction",
                StampItemColumns.instance.getAllColumns()
        );
    }

    @Override
    protected String createTableSql(String tableName, ColumnDef[] columns) {
        String sql =
                "CREATE TABLE IF NOT EXISTS " + tableName + " (id INT PRIMARY KEY";
        for (ColumnDef columnDef : columns) {
            sql += ", " + columnDef.getName() + " " + columnDef.getType();
        }

        // The constraint ties transactionId to DetailedTransaction's id; SQLite checks it only
        // when foreign key enforcement is turned on for the connection.
        sql += ", FOREIGN KEY (transactionId) REFERENCES DetailedTransaction(id)";
        sql += ")";
        return sql;
    }

    @Override
    protected StampItem readRow(Cursor cursor) {
        return new StampItem(
            SqliteUtilsKt.getString(cursor, StampItemColumns.instance.getTypeColumn().getName())
        );
    }

    @Override
    protected ContentValues toContentValues(StampItem stampItem, Long transactionId) {
        ContentValues values = new ContentValues();
        values.put(StampItemColumns.instance.getTypeColumn().getName(), stampItem.getType());
        values.put(StampItemColumns.instance.getTransactionIdColumn().getName(), transactionId);
        return values;
    }
}
