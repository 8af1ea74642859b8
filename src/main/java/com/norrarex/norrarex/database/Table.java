/*
 * Base for the app's SQLite tables. A subclass supplies a table name, its Column array and the two
 * conversions readRow and toContentValues, and gets schema creation, insert, delete and queries
 * from here. createTable builds the CREATE statement from the columns, and insertRow turns an item
 * into ContentValues and writes it with replace-on-conflict. queryInto and queryList build a
 * SELECT, run it and map each cursor row through readRow. The static $default methods put null in
 * place of arguments the caller left out, then call the matching instance method.
 */
package com.norrarex.norrarex.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public abstract class Table<T> {
    private final String tableName;
    private final Column[] columns;

    public Table(@NotNull String tableName, @NotNull Column[] columns) {
        this.tableName = tableName;
        this.columns = columns;
    }

    public final void createTable(@NotNull SQLiteDatabase db) {
        db.execSQL(createTableSql(tableName, columns));
    }

    @NotNull
    protected abstract T readRow(@NotNull Cursor cursor);

    @NotNull
    protected abstract ContentValues toContentValues(@NotNull T t, @Nullable Long id);

    /**
     * Puts an id INT PRIMARY KEY column first and appends each Column as "name type" in array
     * order; for ReferralCampaigns this gives "CREATE TABLE IF NOT EXISTS ReferralCampaigns (id
     * INT PRIMARY KEY, userId INT, campaignId INT, name TEXT)". IF NOT EXISTS turns a repeated
     * call into a no-op on an existing table, even one with different columns.
     */
    @NotNull
    protected String createTableSql(@NotNull String tableName, @NotNull Column[] columns) {
        String sql = "CREATE TABLE IF NOT EXISTS " + tableName + " (id INT PRIMARY KEY";
        for (Column column : columns) {
            sql += ", " + column.getName() + ' ' + column.getType();
        }
        return sql + ')';
    }

    // Default-argument bridge: bit 2 of mask leaves the id out.
    public static long save$default(Table table, SQLiteDatabase database, Long id, Object item, int mask, Object marker) {
        // A non-null marker means a super call, which this bridge refuses.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: save");
        } else if ((mask & 2) != 0) {
            id = null;
        }
        return table.insertRow(database, id, item);
    }

    /**
     * Returns the row id from insertWithOnConflict, or -1 on error; with replace, a row that
     * conflicts on a unique key is deleted before the new one is inserted.
     */
    public long insertRow(@NotNull SQLiteDatabase db, @Nullable Long id, @NotNull T item) {
        // 5 is SQLiteDatabase.CONFLICT_REPLACE
        return db.insertWithOnConflict(tableName, id == null ? null : String.valueOf(id.longValue()), toContentValues(item, id), 5);
    }

    public final int deleteRows(@NotNull SQLiteDatabase db, @Nullable String selection, @Nullable String[] selectionArgs) {
        return db.delete(tableName, selection, selectionArgs);
    }

    // Default-argument bridge: each set bit of mask replaces that argument with null.
    public static boolean contains$default(Table table, SQLiteDatabase database, String selection, String[] selectionArgs, String orderBy, Integer limit, List list, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: contains");
        }
        // Bit 2 is selection, 4 is selectionArgs, 8 is orderBy and 16 is limit; mask 30 reads the
        // whole table into list with no filter, order or limit.
        return table.queryInto(database, (mask & 2) != 0 ? null : selection, (mask & 4) != 0 ? null : selectionArgs, (mask & 8) != 0 ? null : orderBy, (mask & 16) != 0 ? null : limit, list);
    }

    // Default-argument bridge: each set bit of mask replaces that argument with null.
    public static int delete$default(Table table, SQLiteDatabase database, String selection, String[] selectionArgs, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: delete");
        }
        return table.deleteRows(database, (mask & 2) != 0 ? null : selection, (mask & 4) != 0 ? null : selectionArgs);
    }

    public final boolean queryInto(@NotNull SQLiteDatabase db, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String orderByColumn, @Nullable Integer limit, @NotNull List<T> items) {
        // Example: selection "campaignId = ?", orderByColumn "userId" and limit 10 give "SELECT *
        // FROM Campaigns WHERE campaignId = ? ORDER BY userId LIMIT 10", and selectionArgs bind to
        // the ? placeholders.
        String query = "SELECT * FROM " + tableName;
        if (selection != null) {
            query = query + " WHERE " + selection;
        }
        if (orderByColumn != null) {
            query = query + " ORDER BY " + orderByColumn;
        }
        // A null or negative limit adds no LIMIT clause; 0 adds LIMIT 0 and returns no rows.
        if (limit != null && limit.intValue() > -1) {
            query = query + " LIMIT " + limit;
        }
        Cursor cursor = db.rawQuery(query, selectionArgs);
        // moveToFirst is false for an empty result, so no row is read.
        if (cursor.moveToFirst()) {
            if (cursor.getCount() >= 1) {
                do {
                    items.add(readRow(cursor));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        // Rows are appended to the caller's list, so the result is also true when the list already
        // held items and the query matched none.
        return items.size() > 0;
    }

    // Default-argument bridge: each set bit of mask replaces that argument with null.
    public static List get$default(Table table, SQLiteDatabase database, String selection, String[] selectionArgs, String orderBy, Integer limit, List list, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: get");
        }
        return table.queryList(database, (mask & 2) != 0 ? null : selection, (mask & 4) != 0 ? null : selectionArgs, (mask & 8) != 0 ? null : orderBy, (mask & 16) != 0 ? null : limit, list);
    }

    @NotNull
    public final List<T> queryList(@NotNull SQLiteDatabase db, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String orderByColumn, @Nullable Integer limit, @NotNull List<T> items) {
        String query = "SELECT * FROM " + tableName;
        if (selection != null) {
            query = query + " WHERE " + selection;
        }
        if (orderByColumn != null) {
            query = query + " ORDER BY " + orderByColumn;
        }
        if (limit != null && limit.intValue() > -1) {
            query = query + " LIMIT " + limit;
        }
        Cursor cursor = db.rawQuery(query, selectionArgs);
        if (cursor.moveToFirst()) {
            if (cursor.getCount() >= 1) {
                do {
                    T readRow = readRow(cursor);
                    if (readRow != null) {
                        items.add(readRow);
                    }
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        // Returns the same list it was given, with the matching rows appended.
        return items;
    }

    public static final class Column {
        private final String name;
        private final String type;

        /**
         * name is the SQL column name and also the ContentValues key and cursor lookup key; type
         * is placed into CREATE TABLE exactly as given.
         */
        public Column(@NotNull String name, @NotNull String type) {
            this.name = name;
            this.type = type;
        }

        @NotNull
        public final String getName() {
            return this.name;
        }

        @NotNull
        public final String getType() {
            return this.type;
        }
    }
}
