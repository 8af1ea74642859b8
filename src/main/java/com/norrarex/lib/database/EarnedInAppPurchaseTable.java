/*
 * Stores EarnedInAppPurchase objects in a table whose id SQLite assigns itself, one row per
 * purchase. The nested holder fixes the four columns once. The singleton table passes them to the
 * base constructor and reads their names back in readRow and toContentValues, so renaming a
 * ColumnDef changes both the schema and the mapping. Pricing is flattened into three nullable
 * columns and rebuilt only when all three are present.
 */
package com.norrarex.lib.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.EarnedInAppPurchase;
import com.norrarex.lib.io.model.yoyo.InAppPurchasePricing;

public final class EarnedInAppPurchaseTable extends DatabaseTable<EarnedInAppPurchase> {

    public static final EarnedInAppPurchaseTable instance = new EarnedInAppPurchaseTable();

    private static final class EarnedInAppPurchaseColumns {
        public static final EarnedInAppPurchaseColumns instance = new EarnedInAppPurchaseColumns();
        private EarnedInAppPurchaseColumns() {}

        private static final ColumnDef categoryColumn = new ColumnDef(
                "category",
                "TEXT"
        );

        public final ColumnDef getCategoryColumn() {
            return categoryColumn;
        }

        private static final ColumnDef amountColumn = new ColumnDef(
                "amount",
                "INT"
        );

        public final ColumnDef getAmountColumn() {
            return amountColumn;
        }

        private static final ColumnDef originalColumn = new ColumnDef(
                "original",
                "INT"
        );

        public final ColumnDef getOriginalColumn() {
            return originalColumn;
        }

        private static final ColumnDef currencyColumn = new ColumnDef(
                "currency",
                "TEXT"
        );

        public final ColumnDef getCurrencyColumn() {
            return currencyColumn;
        }

        /**
         * This order becomes the column order after id in the CREATE TABLE text.
         */
        private static final ColumnDef[] allColumns = new ColumnDef[] {
                categoryColumn,
                amountColumn,
                originalColumn,
                currencyColumn
        };

        public final ColumnDef[] getAllColumns() {
            return allColumns;
        }
    }

    private EarnedInAppPurchaseTable(){
        super(
                "EarnedInAppPurchase",
                EarnedInAppPurchaseColumns.instance.getAllColumns()
        );
    }

    @Override
    protected String createTableSql(String tableName, ColumnDef[] columns) {
        // INTEGER PRIMARY KEY makes id the rowid, and AUTOINCREMENT keeps SQLite from reusing the
        // ids of deleted rows. Since toContentValues never writes id, every insert adds a new row
        // instead of replacing one.
        String sql =
                "CREATE TABLE IF NOT EXISTS " + tableName + " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL";
        for (ColumnDef columnDef : columns) {
            sql += ", " + columnDef.getName() + " " + columnDef.getType();
        }

        sql += ")";
        return sql;
    }

    @Override
    protected EarnedInAppPurchase readRow(Cursor cursor) {
        Integer amount = SqliteUtilsKt.getIntOrNull(cursor, EarnedInAppPurchaseColumns.instance.getAmountColumn().getName());
        Integer original = SqliteUtilsKt.getIntOrNull(cursor, EarnedInAppPurchaseColumns.instance.getOriginalColumn().getName());
        String currency = SqliteUtilsKt.getString(cursor, EarnedInAppPurchaseColumns.instance.getCurrencyColumn().getName());

        InAppPurchasePricing inAppPurchasePricing = null;
        // A partly filled price, such as amount 500 and original 700 with a null currency, yields
        // no pricing at all; this matches the all-null form that toContentValues writes when
        // pricing is absent.
        if(amount != null && original != null && currency != null) {
            inAppPurchasePricing = new InAppPurchasePricing(amount, original, currency);
        }

        String category = SqliteUtilsKt.getString(cursor, EarnedInAppPurchaseColumns.instance.getCategoryColumn().getName());

        // category is stored as the enum constant's name, and from maps that text back to a type.
        return new EarnedInAppPurchase(Activity.InAppPurchaseType.Companion.from(category), inAppPurchasePricing);
    }

    @Override
    protected ContentValues toContentValues(EarnedInAppPurchase earnedInAppPurchase, Long rowId) {
        ContentValues values = new ContentValues();
        values.put(EarnedInAppPurchaseColumns.instance.getCategoryColumn().getName(), earnedInAppPurchase.getCategory().name());

        // Explicit nulls keep the three price columns together in the state that readRow reads as
        // no pricing.
        if(earnedInAppPurchase.getPricing() == null){
            values.putNull(EarnedInAppPurchaseColumns.instance.getAmountColumn().getName());
            values.putNull(EarnedInAppPurchaseColumns.instance.getOriginalColumn().getName());
            values.putNull(EarnedInAppPurchaseColumns.instance.getCurrencyColumn().getName());
        } else {
            values.put(EarnedInAppPurchaseColumns.instance.getAmountColumn().getName(), earnedInAppPurchase.getPricing().getAmount());
            values.put(EarnedInAppPurchaseColumns.instance.getOriginalColumn().getName(), earnedInAppPurchase.getPricing().getOriginalAmount());
            values.put(EarnedInAppPurchaseColumns.instance.getCurrencyColumn().getName(), earnedInAppPurchase.getPricing().getCurrency());
        }

        return values;
    }
}
