/*
 * Maps SelectedMenuItem objects to rows of a SQLite table and back, through the single INSTANCE
 * handed to the Table base class with the table name and the column list. Writing flattens the
 * item's option ids into one text value and stores the basket row id beside it. Reading splits
 * that text and parses the pieces back into integers. The nested Columns holder supplies every
 * column name and SQL type, so reads, writes and the list given to the base class share one set of
 * names.
 */
package com.norrarex.norrarex.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.database.SqliteUtilsKt;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class SelectedMenuItemTable extends Table<SelectedMenuItem> {

    public static final SelectedMenuItemTable INSTANCE = new SelectedMenuItemTable();

    private SelectedMenuItemTable() {
        super("TABLE_SELECTED_MENU_ITEM", Columns.INSTANCE.getAllColumns());
    }

    /**
     * A null column gives an empty list, and empty pieces are skipped, so an item saved with no
     * options (stored as "") reads back as an empty list; "3, 7" becomes [3, 7]. A piece that is
     * not a whole number makes Integer.parseInt throw NumberFormatException.
     */
    private List<Integer> parseOptionIds(Cursor cursor) {
        List<Integer> optionIds = new ArrayList<>();
        List<String> options = readOptions(cursor);
        if (options != null) {
            for (String o : options) {
                if (o.length() > 0) {
                    optionIds.add(Integer.parseInt(o));
                }
            }
        }
        return CollectionsKt.toList(optionIds);
    }

    // Options are stored as a single ", "-separated text column
    private List<String> readOptions(Cursor cursor) {
        String options = CursorExtensionsKt.getString(cursor, Columns.INSTANCE.getOption().getName());
        // Limit 0 puts no cap on the number of pieces, and the separator must match the one
        // toContentValues joins with.
        return options != null ? StringsKt.split(options, new String[]{", "}, false, 0) : null;
    }

    @Override
    protected String createTableSql(String tableName, Table.Column[] columns) {
        Intrinsics.checkNotNullParameter(tableName, "table");
        Intrinsics.checkNotNullParameter(columns, "columns");
        // The id primary key always comes first, then each column in array order, giving "(id INT
        // PRIMARY KEY, selectedItemId INT, option TEXT, price REAL, quantity INT, basketTableId
        // INT".
        String sql = "CREATE TABLE IF NOT EXISTS " + tableName + " (id INT PRIMARY KEY";
        for (Table.Column column : columns) {
            sql += ", " + column.getName() + " " + column.getType();
        }
        // The constraint names basketTableId literally, so that column must stay in the columns
        // array or SQLite rejects the statement.
        sql += ", " + "FOREIGN KEY (basketTableId) REFERENCES BasketTable(id)";
        sql += ")";
        return sql;
    }

    @Override
    protected SelectedMenuItem readRow(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        Columns cols = Columns.INSTANCE;
        // Arguments follow the order id, options, price, quantity; the basket id stored on write
        // is not read back.
        return new SelectedMenuItem(
                CursorExtensionsKt.getInt(cursor, cols.getSelectedItemId().getName()),
                parseOptionIds(cursor),
                SqliteUtilsKt.getDouble(cursor, cols.getPrice().getName()),
                CursorExtensionsKt.getInt(cursor, cols.getQuantity().getName())
        );
    }

    @Override
    protected ContentValues toContentValues(SelectedMenuItem selectedMenuItem, Long basketTableId) {
        Intrinsics.checkNotNullParameter(selectedMenuItem, "t");
        ContentValues values = new ContentValues();
        Columns cols = Columns.INSTANCE;
        values.put(cols.getSelectedItemId().getName(), selectedMenuItem.getId());
        // Limit -1 means no truncation, so [3, 7] is stored as "3, 7" and an empty list as "".
        values.put(cols.getOption().getName(), CollectionsKt.joinToString(selectedMenuItem.getOptions(), ", ", "", "", -1, "...", null));
        values.put(cols.getPrice().getName(), selectedMenuItem.getPrice());
        values.put(cols.getQuantity().getName(), selectedMenuItem.getQuantity());
        values.put(cols.getBasketTableId().getName(), basketTableId);
        return values;
    }

    private static final class Columns {

        public static final Columns INSTANCE = new Columns();

        private static final Column SELECTED_ITEM_ID = new Column("selectedItemId", "INT");
        private static final Column OPTION = new Column("option", "TEXT");
        private static final Column PRICE = new Column("price", "REAL");
        private static final Column QUANTITY = new Column("quantity", "INT");
        private static final Column BASKET_TABLE_ID = new Column("basketTableId", "INT");
        private static final Column[] ALL_COLUMNS = new Column[]{
                SELECTED_ITEM_ID, OPTION, PRICE, QUANTITY, BASKET_TABLE_ID
        };

        public final Column[] getAllColumns() {
            return ALL_COLUMNS;
        }

        public final Column getBasketTableId() {
            return BASKET_TABLE_ID;
        }

        public final Column getSelectedItemId() {
            return SELECTED_ITEM_ID;
        }

        public final Column getOption() {
            return OPTION;
        }

        public final Column getPrice() {
            return PRICE;
        }

        public final Column getQuantity() {
            return QUANTITY;
        }

    }

}
