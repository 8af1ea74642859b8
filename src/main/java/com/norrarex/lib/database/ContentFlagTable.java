/*
 * Maps ContentFlag objects, each an id and a name, to rows of the ContentFlag table and back, all
 * through the single INSTANCE.
 */
package com.norrarex.lib.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.ContentFlag;

public final class ContentFlagTable extends DatabaseTable<ContentFlag> {

    private ContentFlagTable() {
        super("ContentFlag", ContentFlagColumns.INSTANCE.getAllColumns());
    }

    /**
     * This is the only instance, because the constructor is private.
     */
    public static final ContentFlagTable INSTANCE = new ContentFlagTable();

    @Override
    protected ContentFlag readRow(Cursor cursor) {
        // The id column is read and written under the literal name "id". It is not part of
        // allColumns, which holds only the name column.
        long id = SqliteUtilsKt.getLong(cursor, "id");
        String name = SqliteUtilsKt.getString(cursor, ContentFlagColumns.INSTANCE.getNameColumn().getName());

        return new ContentFlag(id, name);
    }

    @Override
    protected ContentValues toContentValues(ContentFlag contentFlag, Long primaryKey) {
        ContentValues cv = new ContentValues();

        // The primaryKey argument is unused, because the id comes from the flag itself.
        cv.put("id", contentFlag.getId());
        cv.put(ContentFlagColumns.INSTANCE.getNameColumn().getName(), contentFlag.getName());
        return cv;
    }

    private static final class ContentFlagColumns {

        public static final ContentFlagColumns INSTANCE = new ContentFlagColumns();

        private static final DatabaseTable.ColumnDef nameColumn = new DatabaseTable.ColumnDef("name", "TEXT");

        private static final DatabaseTable.ColumnDef[] allColumns = {nameColumn};

        public final DatabaseTable.ColumnDef getNameColumn() {
            return nameColumn;
        }

        public final DatabaseTable.ColumnDef[] getAllColumns() {
            return allColumns;
        }

        private ContentFlagColumns() {
        }

    }

}
