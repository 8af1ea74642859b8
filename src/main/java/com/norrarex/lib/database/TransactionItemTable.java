/*
 * Stores the line items of a transaction, each row carrying the parent id in transactionId. The
 * singleton hands the six columns to the base class, which creates the table through the override
 * here and inserts through toContentValues; readRow rebuilds a TransactionItem from five of them.
 * Items of one transaction are read back with findAllById on the "transactionId" column. They are
 * written in bulk with insertAll, whose parent id fills that column.
 */
package com.norrarex.lib.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.TransactionItem;

public final class TransactionItemTable extends DatabaseTable<TransactionItem> {

    public static final TransactionItemTable instance = new TransactionItemTable();

    private static final class TransactionItemColumns {
        public static final TransactionItemColumns instance = new TransactionItemColumns();
        private TransactionItemColumns() {}

        private static final ColumnDef descriptionColumn = new ColumnDef(
                "description",
                "TEXT"
        );

        public final ColumnDef getDescriptionColumn() {
            return descriptionColumn;
        }

        private static final ColumnDef itemAmountColumn = new ColumnDef(
                "itemAmount",
                "REAL"
        );

        public final ColumnDef getItemAmountColumn() {
            return itemAmountColumn;
        }

        private static final ColumnDef itemTaxColumn = new ColumnDef(
                "itemTax",
                "REAL"
        );

        public final ColumnDef getItemTaxColumn() {
            return itemTaxColumn;
        }

        /**
         * lineNo is declared TEXT, so it is stored and read back as a string, not a number.
         */
        private static final ColumnDef lineNoColumn = new ColumnDef(
                "lineNo",
                "TEXT"
        );

        public final ColumnDef getLineNoColumn() {
            return lineNoColumn;
        }

        private static final ColumnDef quantityColumn = new ColumnDef(
                "quantity",
                "REAL"
        );

        public final ColumnDef getQuantityColumn() {
            return quantityColumn;
        }

        private static final ColumnDef transactionIdColumn = new ColumnDef(
                "transactionId",
                "INT"
        );

        public final ColumnDef getTransactionIdColumn() {
            return transactionIdColumn;
        }

        /**
         * This order sets the column order after id; transactionId must stay listed because the
         * foreign key clause names it.
         */
        private static final ColumnDef[] allColumns = new ColumnDef[] {
                descriptionColumn,
                itemAmountColumn,
                itemTaxColumn,
                lineNoColumn,
                quantityColumn,
                transactionIdColumn
        };

        public final ColumnDef[] getAllColumns() {
            return allColumns;
        }
    }

    private TransactionItemTable() {
        super(
                "TransactionItem",
                TransactionItemColumns.instance.getAllColumns()
        );
    }

    @Override
    protected String createTableSql(String tableName, ColumnDef[] columns) {
        // Matches the base statement but adds a trailing clause that makes transactionId point at
        // DetailedTransaction(id); SQLite enforces it only when foreign keys are turned on for the
        // connection.
        String sql =
                "CREATE TABLE IF NOT EXISTS " + tableName + " (id INT PRIMARY KEY";
        for (ColumnDef columnDef : columns) {
            sql += ", " + columnDef.getName() + " " + columnDef.getType();
        }

        sql += ", FOREIGN KEY (transactionId) REFERENCES DetailedTransaction(id)";
        sql += ")";
        return sql;
    }

    @Override
    protected TransactionItem readRow(Cursor cursor) {
        // Amount, tax and quantity come back as doubles from REAL columns. The id and
        // transactionId columns are not read, so a rebuilt item carries no link to its parent.
        return new TransactionItem(
            SqliteUtilsKt.getString(cursor, TransactionItemColumns.instance.getDescriptionColumn().getName()),
            SqliteUtilsKt.getDouble(cursor, TransactionItemColumns.instance.getItemAmountColumn().getName()),
            SqliteUtilsKt.getDouble(cursor, TransactionItemColumns.instance.getItemTaxColumn().getName()),
            SqliteUtilsKt.getString(cursor, TransactionItemColumns.instance.getLineNoColumn().getName()),
            SqliteUtilsKt.getDouble(cursor, TransactionItemColumns.instance.getQuantityColumn().getName())
        );
    }

    @Override
    protected ContentValues toContentValues(TransactionItem transactionItem, Long transactionId) {
        ContentValues values = new ContentValues();
        values.put(TransactionItemColumns.instance.getDescriptionColumn().getName(), transactionItem.getDescription());
        values.put(TransactionItemColumns.instance.getItemAmountColumn().getName(), transactionItem.getItemAmount());
        values.put(TransactionItemColumns.instance.getItemTaxColumn().getName(), transactionItem.getItemTax());
        values.put(TransactionItemColumns.instance.getLineNoColumn().getName(), transactionItem.getLineNo());
        values.put(TransactionItemColumns.instance.getQuantityColumn().getName(), transactionItem.getQuantity());
        values.put(TransactionItemColumns.instance.getTransactionIdColumn().getName(), transactionId);
        return values;
    }
}
