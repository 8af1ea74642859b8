/*
 * Stores BasketRecord objects in "TABLE_BASKET" and keeps each basket's selected menu items as
 * rows of SelectedMenuItemTable keyed by basketTableId. Writing goes through insertRow, which
 * stores the items first and then the basket row through the base Table. toContentValues turns the
 * record into columns, with services stored as enum names and totals as a ", "-joined string.
 * readRow reverses this and fetches the item rows from the shared BasketSQLiteOpenHelper database
 * for each basket row it reads.
 */
package com.norrarex.norrarex.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.database.SqliteUtilsKt;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BasketTable extends Table<BasketRecord> {

    private static final class BasketColumns {

        public static final BasketColumns INSTANCE;
        private static final Column[] columns;
        private static final Column currencyColumn;
        private static final Column idColumn;
        private static final Column lastSessionColumn;
        private static final Column outletIdColumn;
        private static final Column selectedMenuServiceColumn;
        private static final Column selectedServiceColumn;
        private static final Column totalColumn;
        private static final Column basketIdColumn;

        static {
            BasketColumns basketColumns = new BasketColumns();
            INSTANCE = basketColumns;
            // idColumn is not part of the array passed to Table, although readRow reads it and
            // toContentValues writes it under "id".
            idColumn = new Column("id", "INT");
            basketIdColumn = new Column("basketId", "TEXT");
            selectedServiceColumn = new Column("selectedService", "TEXT");
            selectedMenuServiceColumn = new Column("selectedMenuService", "TEXT");
            totalColumn = new Column("total", "TEXT");
            currencyColumn = new Column("currency", "TEXT");
            outletIdColumn = new Column("outletId", "REAL");
            lastSessionColumn = new Column("lastSession", "TEXT");
            columns = new Column[]{basketColumns.getBasketIdColumn(), basketColumns.getSelectedServiceColumn(), basketColumns.getSelectedMenuServiceColumn(), basketColumns.getTotalColumn(), basketColumns.getCurrencyColumn(), basketColumns.getOutletIdColumn(), basketColumns.getLastSessionColumn()};
        }

        public final Column[] getColumns() {
            return BasketColumns.columns;
        }

        public final Column getBasketIdColumn() {
            return BasketColumns.basketIdColumn;
        }

        public final Column getCurrencyColumn() {
            return BasketColumns.currencyColumn;
        }

        public final Column getIdColumn() {
            return BasketColumns.idColumn;
        }

        public final Column getLastSessionColumn() {
            return BasketColumns.lastSessionColumn;
        }

        public final Column getOutletIdColumn() {
            return BasketColumns.outletIdColumn;
        }

        public final Column getSelectedMenuServiceColumn() {
            return BasketColumns.selectedMenuServiceColumn;
        }

        public final Column getSelectedServiceColumn() {
            return BasketColumns.selectedServiceColumn;
        }

        public final Column getTotalColumn() {
            return BasketColumns.totalColumn;
        }
    }

    public static final BasketTable INSTANCE = new BasketTable();

    private BasketTable() {
        super("TABLE_BASKET", BasketColumns.INSTANCE.getColumns());
    }

    @Override
    protected BasketRecord readRow(Cursor cursor) {
        // Stays empty when the cursor holds no rows, so no item query runs.
        List selectedMenuItems = new ArrayList();
        if (cursor.getCount() != 0) {
            SelectedMenuItemTable selectedMenuItemTable = SelectedMenuItemTable.INSTANCE;
            // Items come from the shared helper's database, whatever database the caller used for
            // the basket rows.
            SQLiteDatabase readableDatabase = BasketSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
            List arrayList = new ArrayList<>();
            // Selects item rows whose basketTableId equals this row's "id" value as text; a basket
            // with id 7 queries with the argument "7".
            selectedMenuItems = Table.get$default(selectedMenuItemTable, readableDatabase, "basketTableId = ?", new String[]{String.valueOf(CursorExtensionsKt.getInt(cursor, "id"))}, null, null, arrayList, 24, null);
        }

        int id = CursorExtensionsKt.getInt(cursor, BasketColumns.INSTANCE.getIdColumn().getName());
        String basketId = SqliteUtilsKt.getString(cursor, BasketColumns.INSTANCE.getBasketIdColumn().getName());
        String selectedService = SqliteUtilsKt.getString(cursor, BasketColumns.INSTANCE.getSelectedServiceColumn().getName());
        // Services are stored by enum name. A null column becomes "", and valueOf throws
        // IllegalArgumentException for "" or for any name the enum lacks.
        OrderService valueOf = OrderService.valueOf(selectedService == null ? "" : selectedService);
        String selectedMenuService = SqliteUtilsKt.getString(cursor, BasketColumns.INSTANCE.getSelectedMenuServiceColumn().getName());
        MenuType valueOf2 = MenuType.valueOf(selectedMenuService == null ? "" : selectedMenuService);

        // Totals are stored as a ", "-separated list; empty entries stay 0.0
        String commaSeparatedValues = SqliteUtilsKt.getString(cursor, BasketColumns.INSTANCE.getTotalColumn().getName());

        // For example "12.5, 3.0" gives [12.5, 3.0], while the "" written for a null total splits
        // into one empty entry and reads back as [0.0].
        List<String> strList = commaSeparatedValues == null ? CollectionsKt.emptyList() : kotlin.text.StringsKt.split(commaSeparatedValues, new String[]{", "}, false, 0);
        double[] dTotals = new double[strList.size()];
        for (int i = 0; i < strList.size(); i++) {
            String value = strList.get(i);
            String part = value.length() > 0 ? value : null;
            if (part != null) {
                // Any non-empty part that is not a number makes parseDouble throw
                // NumberFormatException.
                dTotals[i] = Double.parseDouble(part);
            }
        }

        String currency = SqliteUtilsKt.getString(cursor, BasketColumns.INSTANCE.getCurrencyColumn().getName());
        Long outletId = CursorExtensionsKt.getLong(cursor, BasketColumns.INSTANCE.getOutletIdColumn().getName());
        String lastSessionColumn = SqliteUtilsKt.getString(cursor, BasketColumns.INSTANCE.getLastSessionColumn().getName());

        return new BasketRecord(id, basketId, selectedMenuItems, kotlin.collections.ArraysKt.toList(dTotals), valueOf, valueOf2, currency, outletId, lastSessionColumn);
    }

    @Override
    public long insertRow(SQLiteDatabase db, Long rowId, BasketRecord t) {
        // The item rows are written in one transaction. If any insert throws, the exception is
        // logged, setTransactionSuccessful is skipped and endTransaction rolls back every item
        // row.
        db.beginTransaction();
        try {
            List<SelectedMenuItem> items = t.getItems();
            if (items != null) {
                for (SelectedMenuItem selectedMenuItem : items) {
                    // Each item is keyed by the record's own id, which readRow later matches
                    // against basketTableId.
                    SelectedMenuItemTable.INSTANCE.insertRow(db, (long) t.getId(), selectedMenuItem);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.w("SQLite", e);
        } finally {
            db.endTransaction();
        }
        // Runs after the transaction has ended, so the basket row is written even when the item
        // inserts were rolled back.
        return super.insertRow(db, rowId, t);
    }

    @Override
    protected ContentValues toContentValues(BasketRecord t, Long rowId) {
        ContentValues cv = new ContentValues();
        List<Double> total = t.getTotal();
        // Joins with ", " and no prefix, suffix or limit, the same separator readRow splits on;
        // [12.5, 3.0] becomes "12.5, 3.0".
        String str = total == null ? "" : CollectionsKt.joinToString(total, ", ", "", "", -1, "...", null);
        cv.put(BasketColumns.INSTANCE.getIdColumn().getName(), t.getId());
        cv.put(BasketColumns.INSTANCE.getBasketIdColumn().getName(), t.getBasketId());
        // Both services must be non-null, since name() is called on them; these names are what
        // readRow passes to valueOf.
        cv.put(BasketColumns.INSTANCE.getSelectedServiceColumn().getName(), t.getSelectedService().name());
        cv.put(BasketColumns.INSTANCE.getSelectedMenuServiceColumn().getName(), t.getSelectedMenuService().name());
        cv.put(BasketColumns.INSTANCE.getTotalColumn().getName(), str);
        cv.put(BasketColumns.INSTANCE.getCurrencyColumn().getName(), t.getCurrency());
        cv.put(BasketColumns.INSTANCE.getOutletIdColumn().getName(), t.getOutletId());
        cv.put(BasketColumns.INSTANCE.getLastSessionColumn().getName(), t.getLastSeenSession());

        return cv;
    }
}
