/*
 * Stores whole Transaction objects, one row each, keyed by the transaction's own id rather than a
 * generated one. It uses the base CREATE TABLE text, so id is a plain INT PRIMARY KEY.
 * toContentValues writes that id, so under the base insert's CONFLICT_REPLACE, saving a
 * transaction whose id is already present replaces the stored row. readRow reads the same thirteen
 * columns plus id back, so the two methods must change together.
 */
package com.norrarex.lib.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.Transaction;

public final class TransactionTable extends DatabaseTable<Transaction> {

    /**
     * Single shared instance; the constructor is private, so every caller uses this object.
     */
    public static final TransactionTable instance = new TransactionTable();

    private static final class TransactionColumns {
        public static final TransactionColumns instance = new TransactionColumns();
        private TransactionColumns() {}

        private static final ColumnDef typeColumn = new ColumnDef(
                "type",
                "TEXT"
        );

        public final ColumnDef getTypeColumn() {
            return typeColumn;
        }

        /**
         * The INT type holds the number that toContentValues writes through
         * getCreatedAtLong$lib_yoyogoProductionRelease; readRow turns it back into a date with
         * getDate.
         */
        private static final ColumnDef createdAtColumn = new ColumnDef(
                "createdAt",
                "INT"
        );

        public final ColumnDef getCreatedAtColumn() {
            return createdAtColumn;
        }

        private static final ColumnDef nameColumn = new ColumnDef(
                "name",
                "TEXT"
        );

        public final ColumnDef getNameColumn() {
            return nameColumn;
        }

        private static final ColumnDef descriptionColumn = new ColumnDef(
                "description",
                "TEXT"
        );

        public final ColumnDef getDescriptionColumn() {
            return descriptionColumn;
        }

        /**
         * value is REAL and is read with getDouble, so amounts keep their fractional part.
         */
        private static final ColumnDef valueColumn = new ColumnDef(
                "value",
                "REAL"
        );

        public final ColumnDef getValueColumn() {
            return valueColumn;
        }

        private static final ColumnDef currencyColumn = new ColumnDef(
                "currency",
                "TEXT"
        );

        public final ColumnDef getCurrencyColumn() {
            return currencyColumn;
        }

        private static final ColumnDef statusColumn = new ColumnDef(
                "status",
                "TEXT"
        );

        public final ColumnDef getStatusColumn() {
            return statusColumn;
        }

        private static final ColumnDef referenceColumn = new ColumnDef(
                "reference",
                "TEXT"
        );

        public final ColumnDef getReferenceColumn() {
            return referenceColumn;
        }

        private static final ColumnDef invoiceNumberColumn = new ColumnDef(
                "invoiceNumber",
                "TEXT"
        );

        public final ColumnDef getInvoiceNumberColumn() {
            return invoiceNumberColumn;
        }

        private static final ColumnDef vouchersRedeemedColumn = new ColumnDef(
                "vouchersRedeemed",
                "INT"
        );

        public final ColumnDef getVouchersRedeemedColumn() {
            return vouchersRedeemedColumn;
        }

        private static final ColumnDef stampCountColumn = new ColumnDef(
                "stampCount",
                "INT"
        );

        public final ColumnDef getStampCountColumn() {
            return stampCountColumn;
        }

        private static final ColumnDef pointCountColumn = new ColumnDef(
                "pointCount",
                "INT"
        );

        public final ColumnDef getPointCountColumn() {
            return pointCountColumn;
        }

        private static final ColumnDef retailerIdColumn = new ColumnDef(
                "retailerId",
                "INT"
        );

        public final ColumnDef getRetailerIdColumn() {
            return retailerIdColumn;
        }

        /**
         * The base createTableSql lays the columns out in this order after id. readRow and
         * toContentValues pass each column by name, so reordering here does not affect the
         * mapping.
         */
        private static final ColumnDef[] allColumns = new ColumnDef[] {
                typeColumn,
                createdAtColumn,
                nameColumn,
                descriptionColumn,
                valueColumn,
                currencyColumn,
                statusColumn,
                referenceColumn,
                invoiceNumberColumn,
                vouchersRedeemedColumn,
                stampCountColumn,
                pointCountColumn,
                retailerIdColumn
        };

        public final ColumnDef[] getAllColumns() {
            return allColumns;
        }
    }

    private TransactionTable() {
        // With no createTableSql override, this table declares no foreign keys or extra
        // constraints.
        super(
            "Transactions",
            TransactionColumns.instance.getAllColumns()
        );
    }

    @Override
    protected Transaction readRow(Cursor cursor) {
        return new Transaction(
                SqliteUtilsKt.getLong(cursor, "id"),
                SqliteUtilsKt.getString(cursor, TransactionColumns.instance.getTypeColumn().getName()),
                SqliteUtilsKt.getDate(cursor, TransactionColumns.instance.getCreatedAtColumn().getName()),
                SqliteUtilsKt.getString(cursor, TransactionColumns.instance.getNameColumn().getName()),
                SqliteUtilsKt.getString(cursor, TransactionColumns.instance.getDescriptionColumn().getName()),
                SqliteUtilsKt.getDouble(cursor, TransactionColumns.instance.getValueColumn().getName()),
                SqliteUtilsKt.getString(cursor, TransactionColumns.instance.getCurrencyColumn().getName()),
                SqliteUtilsKt.getString(cursor, TransactionColumns.instance.getStatusColumn().getName()),
                SqliteUtilsKt.getString(cursor, TransactionColumns.instance.getReferenceColumn().getName()),
                SqliteUtilsKt.getString(cursor, TransactionColumns.instance.getInvoiceNumberColumn().getName()),
                SqliteUtilsKt.getInt(cursor, TransactionColumns.instance.getVouchersRedeemedColumn().getName()),
                SqliteUtilsKt.getInt(cursor, TransactionColumns.instance.getStampCountColumn().getName()),
                SqliteUtilsKt.getInt(cursor, TransactionColumns.instance.getPointCountColumn().getName()),
                SqliteUtilsKt.getInt(cursor, TransactionColumns.instance.getRetailerIdColumn().getName())
        );
    }

    @Override
    protected ContentValues toContentValues(Transaction transaction, Long rowId) {
        ContentValues values = new ContentValues();
        // Writing id is what lets CONFLICT_REPLACE find the old row of the same transaction; for
        // example, saving id 42 twice leaves one row holding the later values.
        values.put("id", transaction.getId());
        values.put(TransactionColumns.instance.getTypeColumn().getName(), transaction.getType());
        values.put(TransactionColumns.instance.getNameColumn().getName(), transaction.getName());
        values.put(TransactionColumns.instance.getDescriptionColumn().getName(), transaction.getDescription());
        values.put(TransactionColumns.instance.getValueColumn().getName(), transaction.getValue());
        // createdAt goes in as a long, the form that getDate reads on the way back.
        values.put(TransactionColumns.instance.getCreatedAtColumn().getName(), transaction.getCreatedAtLong$lib_yoyogoProductionRelease());
        values.put(TransactionColumns.instance.getCurrencyColumn().getName(), transaction.getCurrency());
        values.put(TransactionColumns.instance.getStatusColumn().getName(), transaction.getStatus());
        values.put(TransactionColumns.instance.getReferenceColumn().getName(), transaction.getReference());
        values.put(TransactionColumns.instance.getInvoiceNumberColumn().getName(), transaction.getInvoiceNumber());
        values.put(TransactionColumns.instance.getVouchersRedeemedColumn().getName(), transaction.getVouchersRedeemed());
        values.put(TransactionColumns.instance.getStampCountColumn().getName(), transaction.getStampCount());
        values.put(TransactionColumns.instance.getPointCountColumn().getName(), transaction.getPointCount());
        values.put(TransactionColumns.instance.getRetailerIdColumn().getName(), transaction.getRetailerId());
        return values;
    }
}
