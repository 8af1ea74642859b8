/*
 * Maps TransactionPaymentDetails objects to and from rows of the TransactionPaymentDetails table,
 * with each row tied to a parent DetailedTransaction row. It replaces the base table-creation SQL
 * so it can add a foreign key on transactionId. toContentValues writes the parent's row id into
 * that column, and readRow rebuilds the object from the four payment fields without reading the
 * link back. The payment type is stored as its enum constant name and converted back through
 * TransactionPaymentType.from.
 */
package com.norrarex.lib.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.TransactionPaymentDetails;
import com.norrarex.lib.io.model.yoyo.TransactionPaymentType;

public final class TransactionPaymentDetailsTable extends DatabaseTable<TransactionPaymentDetails> {
    public static final TransactionPaymentDetailsTable INSTANCE = new TransactionPaymentDetailsTable();

    private TransactionPaymentDetailsTable() {
        super("TransactionPaymentDetails", TransactionPaymentDetailsColumns.INSTANCE.getAllColumns());
    }

    /**
     * Builds the statement one column at a time; with the five columns defined below it yields
     * CREATE TABLE IF NOT EXISTS TransactionPaymentDetails (id INT PRIMARY KEY, amountType TEXT,
     * amount REAL, cardType TEXT, cardLast4 TEXT, transactionId INT, FOREIGN KEY (transactionId)
     * REFERENCES DetailedTransaction(id)).
     */
    @Override
    protected String createTableSql(String table, ColumnDef[] columns) {
        String createStatement = "CREATE TABLE IF NOT EXISTS " + table + " (id INT PRIMARY KEY";
        for (ColumnDef column : columns) {
            createStatement += ", " + column.getName() + " " + column.getType();
        }
        // SQLite accepts table constraints only after every column definition, so the foreign key
        // is appended once the loop has finished; it names transactionId directly, so that column
        // must stay among the definitions.
        createStatement += ", FOREIGN KEY (transactionId) REFERENCES DetailedTransaction(id)";
        return createStatement + ")";
    }

    /**
     * Neither id nor transactionId is read, so the rebuilt object holds only the type, amount and
     * card fields.
     */
    @Override
    protected TransactionPaymentDetails readRow(Cursor cursor) {
        return new TransactionPaymentDetails(
                TransactionPaymentType.Companion.from(SqliteUtilsKt.getString(cursor, TransactionPaymentDetailsColumns.INSTANCE.getAmountTypeColumn().getName())),
                SqliteUtilsKt.getDouble(cursor, TransactionPaymentDetailsColumns.INSTANCE.getAmountColumn().getName()),
                SqliteUtilsKt.getString(cursor, TransactionPaymentDetailsColumns.INSTANCE.getCardTypeColumn().getName()),
                SqliteUtilsKt.getString(cursor, TransactionPaymentDetailsColumns.INSTANCE.getCardLast4Column().getName())
        );
    }

    /**
     * transactionId is the id of the parent DetailedTransaction row, and a null value is stored as
     * SQL NULL in the link column; unlike MenuTable, no id value is put.
     */
    @Override
    protected ContentValues toContentValues(TransactionPaymentDetails t, Long transactionId) {
        ContentValues values = new ContentValues();

        // name() writes the enum constant's identifier, which is the text readRow hands back to
        // TransactionPaymentType.from, so renaming a constant changes what is stored.
        values.put(TransactionPaymentDetailsColumns.INSTANCE.getAmountTypeColumn().getName(), t.getAmountType().name());
        values.put(TransactionPaymentDetailsColumns.INSTANCE.getAmountColumn().getName(), t.getAmount());
        values.put(TransactionPaymentDetailsColumns.INSTANCE.getCardTypeColumn().getName(), t.getCardType());
        values.put(TransactionPaymentDetailsColumns.INSTANCE.getCardLast4Column().getName(), t.getCardLast4());
        values.put(TransactionPaymentDetailsColumns.INSTANCE.getTransactionIdColumn().getName(), transactionId);

        return values;
    }

    private static final class TransactionPaymentDetailsColumns {
        public static final TransactionPaymentDetailsColumns INSTANCE = new TransactionPaymentDetailsColumns();

        private TransactionPaymentDetailsColumns() {
        }

        private static final ColumnDef amountTypeColumn = new ColumnDef("amountType", "TEXT");
        private static final ColumnDef amountColumn = new ColumnDef("amount", "REAL");
        private static final ColumnDef cardTypeColumn = new ColumnDef("cardType", "TEXT");
        private static final ColumnDef cardLast4Column = new ColumnDef("cardLast4", "TEXT");
        private static final ColumnDef transactionIdColumn = new ColumnDef("transactionId", "INT");
        private static final ColumnDef[] allColumns = new ColumnDef[] { amountTypeColumn, amountColumn, cardTypeColumn, cardLast4Column, transactionIdColumn };

        public ColumnDef getAmountTypeColumn() {
            return amountTypeColumn;
        }
        public ColumnDef getAmountColumn() {
            return amountColumn;
        }
        public ColumnDef getCardTypeColumn() {
            return cardTypeColumn;
        }
        public ColumnDef getCardLast4Column() {
            return cardLast4Column;
        }
        public ColumnDef getTransactionIdColumn() {
            return transactionIdColumn;
        }
        public ColumnDef[] getAllColumns() {
            return allColumns;
        }
    }
}
