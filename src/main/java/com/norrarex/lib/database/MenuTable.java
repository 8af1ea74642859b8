/*
 * Maps Menu objects to and from rows of the SQLite table named Menu through the shared
 * DatabaseTable base. The base receives the table name and the column definitions once, at
 * construction. readRow turns a cursor row back into a Menu, and toContentValues flattens a Menu
 * into ContentValues. Both methods must use the same column names, which they take from the nested
 * MenuColumns holder.
 */
package com.norrarex.lib.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.Menu;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MenuTable extends DatabaseTable<Menu> {
    /**
     * Single shared instance; the private constructor keeps any other instance from being made.
     */
    public static final MenuTable INSTANCE = new MenuTable();

    private MenuTable() {
        // The id column is not among the definitions passed here, yet both readRow and
        // toContentValues use it by the literal name id.
        super("Menu", MenuColumns.INSTANCE.getAllColumns());
    }

    /**
     * Reads each field by column name, so the order of columns in the cursor does not matter;
     * priorityVisibility comes back true for any stored value above zero, which matches the 1 or 0
     * written by toContentValues.
     */
    @Override
    @NotNull protected Menu readRow(@NotNull Cursor cursor) {
        // Missing title and url are read back as empty strings
        return new Menu(
                SqliteUtilsKt.getInt(cursor, "id"),
                SqliteUtilsKt.getString(cursor, MenuColumns.INSTANCE.getTitleColumn().getName()) == null ? "" : SqliteUtilsKt.getString(cursor, MenuColumns.INSTANCE.getTitleColumn().getName()),
                SqliteUtilsKt.getString(cursor, MenuColumns.INSTANCE.getSubtitleColumn().getName()),
                SqliteUtilsKt.getString(cursor, MenuColumns.INSTANCE.getUrlColumn().getName()) == null ? "" : SqliteUtilsKt.getString(cursor, MenuColumns.INSTANCE.getUrlColumn().getName()),
                SqliteUtilsKt.getString(cursor, MenuColumns.INSTANCE.getImageColumn().getName()),
                SqliteUtilsKt.getLong(cursor, MenuColumns.INSTANCE.getRetailerIdColumn().getName()),
                SqliteUtilsKt.getInt(cursor, MenuColumns.INSTANCE.getPriorityVisibilityColumn().getName()) > 0
        );
    }

    /**
     * parentRowId is not used, so menu rows carry no link to a parent row.
     */
    @Override
    @SuppressWarnings("NullableProblems")
    protected ContentValues toContentValues(@NotNull Menu t, @Nullable Long parentRowId) {
        ContentValues values = new ContentValues();

        values.put("id", t.getId());
        values.put(MenuColumns.INSTANCE.getTitleColumn().getName(), t.getTitle());
        values.put(MenuColumns.INSTANCE.getSubtitleColumn().getName(), t.getSubtitle());
        values.put(MenuColumns.INSTANCE.getUrlColumn().getName(), t.getUrl());
        values.put(MenuColumns.INSTANCE.getImageColumn().getName(), t.getImage());
        values.put(MenuColumns.INSTANCE.getRetailerIdColumn().getName(), t.getRetailerId());
        values.put(MenuColumns.INSTANCE.getPriorityVisibilityColumn().getName(), t.getPriorityVisibility() ? 1 : 0);

        return values;
    }

    /**
     * Holds one ColumnDef per stored Menu field besides id; adding a field means a new ColumnDef,
     * an entry in allColumns, a put in toContentValues and a read in readRow.
     */
    private static final class MenuColumns {
        public static final MenuColumns INSTANCE = new MenuColumns();

        private MenuColumns() {
        }

        private static final ColumnDef titleColumn = new ColumnDef("title", "TEXT");
        private static final ColumnDef subtitleColumn = new ColumnDef("subtitle", "TEXT");
        private static final ColumnDef urlColumn = new ColumnDef("url", "TEXT");
        private static final ColumnDef imageColumn = new ColumnDef("image", "TEXT");
        private static final ColumnDef retailerIdColumn = new ColumnDef("retailerId", "INT");
        private static final ColumnDef priorityVisibilityColumn = new ColumnDef("priorityVisibility", "INT");
        /**
         * This is the array handed to the base constructor, so a ColumnDef left out of it is never
         * passed to the base.
         */
        private static final ColumnDef[] allColumns = new ColumnDef[] { titleColumn, subtitleColumn, urlColumn, imageColumn, retailerIdColumn, priorityVisibilityColumn };

        public ColumnDef getTitleColumn() {
            return titleColumn;
        }
        public ColumnDef getSubtitleColumn() {
            return subtitleColumn;
        }
        public ColumnDef getUrlColumn() {
            return urlColumn;
        }
        public ColumnDef getImageColumn() {
            return imageColumn;
        }
        public ColumnDef getRetailerIdColumn() {
            return retailerIdColumn;
        }
        public ColumnDef getPriorityVisibilityColumn() {
            return priorityVisibilityColumn;
        }
        public ColumnDef[] getAllColumns() {
            return allColumns;
        }
    }
}
