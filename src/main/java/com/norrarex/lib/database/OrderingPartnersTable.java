/*
 * Persists OrderingPartner objects in an OrderingPartners table whose rows point at a
 * RetailerSpace row through retailerId. It supplies its own CREATE TABLE statement so it can add
 * an id primary key and a foreign-key clause. It writes the parent id passed as rowId into
 * retailerId. It reads seven text columns back into an OrderingPartner and replaces NULLs with
 * empty strings, except for the deep link. Column names come from the nested holder and are shared
 * by the schema, the reader and the writer.
 */
package com.norrarex.lib.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.OrderingPartner;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class OrderingPartnersTable extends DatabaseTable<OrderingPartner> {

    public static final OrderingPartnersTable INSTANCE = new OrderingPartnersTable();

    /**
     * Column definitions in the order they appear in the generated SQL. createTableSql follows
     * this array order, while readRow and toContentValues fetch each column through its name.
     */
    private static final class OrderingPartnersTableColumns {

        public static final OrderingPartnersTableColumns INSTANCE = new OrderingPartnersTableColumns();

        @NotNull
        private static final ColumnDef actionColumn = new ColumnDef("action", "TEXT");

        @androidx.annotation.NonNull
        public final ColumnDef getActionColumn() {
            return actionColumn;
        }

        @NotNull
        private static final ColumnDef modalActionColumn = new ColumnDef("modalAction", "TEXT");

        @androidx.annotation.NonNull
        public final ColumnDef getModalActionColumn() {
            return modalActionColumn;
        }

        @NotNull
        private static final ColumnDef modalBodyColumn = new ColumnDef("modalBody", "TEXT");

        @androidx.annotation.NonNull
        public final ColumnDef getModalBodyColumn() {
            return modalBodyColumn;
        }

        @NotNull
        private static final ColumnDef modalTitleColumn = new ColumnDef("modalTitle", "TEXT");

        @androidx.annotation.NonNull
        public final ColumnDef getModalTitleColumn() {
            return modalTitleColumn;
        }

        @NotNull
        private static final ColumnDef partnerDeepLinkColumn = new ColumnDef("partnerDeepLink", "TEXT");

        @androidx.annotation.NonNull
        public final ColumnDef getPartnerDeepLinkColumn() {
            return partnerDeepLinkColumn;
        }

        @NotNull
        private static final ColumnDef partnerLogoColumn = new ColumnDef("partnerLogo", "TEXT");

        @androidx.annotation.NonNull
        public final ColumnDef getPartnerLogoColumn() {
            return partnerLogoColumn;
        }

        @NotNull
        private static final ColumnDef partnerUrlColumn = new ColumnDef("partnerUrl", "TEX");

        @androidx.annotation.NonNull
        public final ColumnDef getPartnerUrlColumn() {
            return partnerUrlColumn;
        }

        /**
         * retailerId is the only integer column and the one named by the foreign-key literal in
         * createTableSql, so renaming it means changing that string too.
         */
        @NotNull
        private static final ColumnDef retailerIdColumn = new ColumnDef("retailerId", "INT");

        @androidx.annotation.NonNull
        public final ColumnDef getRetailerIdColumn() {
            return retailerIdColumn;
        }

        @NotNull
        private static final ColumnDef[] columns = {
                actionColumn,
                modalActionColumn,
                modalBodyColumn,
                modalTitleColumn,
                partnerDeepLinkColumn,
                partnerLogoColumn,
                partnerUrlColumn,
                retailerIdColumn
        };

        @androidx.annotation.NonNull
        public final ColumnDef[] getColumns() {
            return columns;
        }
    }

    private OrderingPartnersTable() {
        super("OrderingPartners", OrderingPartnersTableColumns.INSTANCE.getColumns());
    }

    @NotNull
    @Override
    protected String createTableSql(@NotNull String table, @NotNull ColumnDef[] columns) {
        Intrinsics.checkParameterIsNotNull(table, "table");
        Intrinsics.checkParameterIsNotNull(columns, "columns");

        String sql = "CREATE TABLE IF NOT EXISTS " + table + " (id INT PRIMARY KEY";
        for (ColumnDef column : columns) {
            sql += ", " + column.getName() + " " + column.getType();
        }

        // SQLite requires table constraints after all column definitions, so this clause is
        // appended only once the loop has emitted every column.
        sql += ", FOREIGN KEY (retailerId) REFERENCES RetailerSpace(id)";
        sql += ")";

        return sql;
    }

    @Override
    protected OrderingPartner readRow(@NotNull Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");

        OrderingPartnersTableColumns tableColumns = OrderingPartnersTableColumns.INSTANCE;

        String actionText = SqliteUtilsKt.getString(cursor, tableColumns.getActionColumn().getName());
        if (actionText == null) actionText = "";

        String modalActionText = SqliteUtilsKt.getString(cursor, tableColumns.getModalActionColumn().getName());
        if (modalActionText == null) modalActionText = "";

        String modalBodyText = SqliteUtilsKt.getString(cursor, tableColumns.getModalBodyColumn().getName());
        if (modalBodyText == null) modalBodyText = "";

        String modalTitleText = SqliteUtilsKt.getString(cursor, tableColumns.getModalTitleColumn().getName());
        if (modalTitleText == null) modalTitleText = "";

        // partnerDeepLink is the one field passed on without an empty-string fallback, so the
        // object can hold a null deep link.
        String partnerDeepLink = SqliteUtilsKt.getString(cursor, tableColumns.getPartnerDeepLinkColumn().getName());

        String partnerLogo = SqliteUtilsKt.getString(cursor, tableColumns.getPartnerLogoColumn().getName());
        if (partnerLogo == null) partnerLogo = "";

        String partnerUrl = SqliteUtilsKt.getString(cursor, tableColumns.getPartnerUrlColumn().getName());
        if (partnerUrl == null) partnerUrl = "";

        // Argument order must match OrderingPartner's constructor: action, modal action, modal
        // body, modal title, deep link, logo, URL.
        return new OrderingPartner(
                actionText,
                modalActionText,
                modalBodyText,
                modalTitleText,
                partnerDeepLink,
                partnerLogo,
                partnerUrl
        );
    }

    @Override
    protected ContentValues toContentValues(@NotNull OrderingPartner orderingPartnership, Long rowId) {
        Intrinsics.checkParameterIsNotNull(orderingPartnership, "t");

        ContentValues cv = new ContentValues();

        OrderingPartnersTableColumns tableColumns = OrderingPartnersTableColumns.INSTANCE;

        cv.put(tableColumns.getActionColumn().getName(), orderingPartnership.getActionText());
        cv.put(tableColumns.getModalActionColumn().getName(), orderingPartnership.getModalActionText());
        cv.put(tableColumns.getModalBodyColumn().getName(), orderingPartnership.getModalBodyText());
        cv.put(tableColumns.getModalTitleColumn().getName(), orderingPartnership.getModalTitleText());
        cv.put(tableColumns.getPartnerDeepLinkColumn().getName(), orderingPartnership.getPartnerDeepLink());
        cv.put(tableColumns.getPartnerLogoColumn().getName(), orderingPartnership.getPartnerLogo());
        cv.put(tableColumns.getPartnerUrlColumn().getName(), orderingPartnership.getPartnerUrl());
        cv.put(tableColumns.getRetailerIdColumn().getName(), rowId);

        return cv;
    }
}
