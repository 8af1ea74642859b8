/*
 * Maps the rows of one SQLite table to objects of type T. Subclasses supply the column list,
 * readRow and toContentValues, while this class builds the CREATE TABLE and SELECT text and runs
 * deletes and inserts. Reads go through query, which appends each non-null readRow result to a
 * list the caller passes in; the findAllById and findFirstById forms narrow it to one column equal
 * to an id. Writes insert with CONFLICT_REPLACE, and the batch forms share one transaction.
 */
package com.norrarex.lib.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class DatabaseTable<T> {

    /**
     * ColumnDef represents a column in a database table, including it's name and data type.
     */
    public static final class ColumnDef {

        private final String name;
        private final String type;

        public ColumnDef(String name, String type) {
            this.name = name;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }

    private final String tableName;
    /**
     * Sets the column order of the CREATE TABLE text; the id column is kept out of it because
     * createTableSql adds it first.
     */
    private final ColumnDef[] columns;


    public DatabaseTable(String tableName, ColumnDef[] columns) {
        this.tableName = tableName;
        this.columns = columns;
    }

    public final int delete(SQLiteDatabase db, String where, String[] args) {
        return db.delete(tableName, where, args);
    }

    /**
     * Concatenates names and types unquoted, so table "T" with a TEXT and b INT gives "CREATE
     * TABLE IF NOT EXISTS T (id INT PRIMARY KEY, a TEXT, b INT)". Declared INT, not INTEGER, id is
     * not an alias of SQLite's rowid, so it holds only what the inserted values put there.
     */
    protected String createTableSql(String tableName, ColumnDef[] columns) {
        String sql =
                "CREATE TABLE IF NOT EXISTS " + tableName + " (id INT PRIMARY KEY";

        for (ColumnDef columnDef : columns) {
            sql += ", " + columnDef.getName() + " " + columnDef.getType();
        }

        sql += ")";

        return sql;
    }

    /**
     * selection and orderBy are pasted into the SQL and only selectionArgs are bound. For example,
     * selection "transactionId = ?" with limit 5 gives "SELECT * FROM T WHERE transactionId = ?
     * LIMIT 5".
     */
    public final List<T> query(SQLiteDatabase db, String selection, String[] selectionArgs, String orderBy, Integer limit, List<T> emptyList) {
        String sql = "SELECT * FROM " + tableName;

        if (selection != null) {
            sql += " WHERE " + selection;
        }

        if (orderBy != null) {
            sql += " ORDER BY " + orderBy;
        }

        // A negative limit means no limit
        if (limit != null && limit > -1) {
            // A null limit is skipped as well, while 0 passes and gives LIMIT 0, which returns no
            // rows.
            sql += " LIMIT " + limit;
        }

        Cursor cursor = db.rawQuery(sql, selectionArgs);

        // An empty result makes moveToFirst false, and the caller's list comes back unchanged; a
        // row for which readRow returns null is left out.
        if (cursor.moveToFirst() && cursor.getCount() >= 1) {
            do {
                T item = readRow(cursor);

                if (item != null) {
                    emptyList.add(item);
                }
            } while (cursor.moveToNext());
        }

        if (!cursor.isClosed()) {
            cursor.close();
        }

        return emptyList;
    }

    public List<T> findAllById(final long id, final String column, final SQLiteDatabase db) {
        return query(db,column + " = ?",
                new String[]{String.valueOf(id)},
                null,
                null,
                new ArrayList<>());
    }

    /**
     * Same lookup on the shared helper's database.
     */
    public List<T> findAllById(final long id, final String column) {
        return findAllById(id, column, YoyoSQLiteOpenHelper.Companion.getInstance().getReadableDatabase());
    }

    /**
     * Looks the row up by its "id" column on the shared helper's database.
     */
    public T findFirstById(final long id) {
        return findFirstById(id, "id", YoyoSQLiteOpenHelper.Companion.getInstance().getReadableDatabase());
    }

    public T findFirstById(final long id, final String column, final SQLiteDatabase db) {
        // No match yields null; with several matches, whichever row SQLite returned first wins,
        // since no order is set.
        return CollectionsKt.firstOrNull(findAllById(id, column, db));
    }

    public final String getTableName() {
        return tableName;
    }

    public void createTable(SQLiteDatabase db) {
        db.execSQL(this.createTableSql(tableName, columns));
    }

    /**
     * rowId reaches toContentValues, where child tables store it as their parent key. A row
     * clashing on a unique key is replaced, and the result is the new row id or -1.
     */
    public long insert(SQLiteDatabase db, Long rowId, T item) {
        return db.insertWithOnConflict(
                tableName,
                rowId == null ? null : String.valueOf(rowId),
                toContentValues(item, rowId),
                SQLiteDatabase.CONFLICT_REPLACE
        );
    }

    public long insertWithForeignKey(SQLiteDatabase db, String fk, T item) {
        return db.insertWithOnConflict(
                tableName,
                fk,
                toContentValuesWithParentId(item, fk),
                SQLiteDatabase.CONFLICT_REPLACE
        );
    }

    public void insertAll(SQLiteDatabase db, Long parentId, List<? extends T> items) {
        // If any insert throws, the exception is only logged, setTransactionSuccessful is skipped
        // and endTransaction rolls back the whole batch, so the caller gets no error and no
        // partial rows.
        db.beginTransaction();

        try {
            for (T item : items) {
                insert(db, parentId, item);
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.w("SQLite", e);
        } finally {
            db.endTransaction();
        }
    }

    public void insertAllWithForeignKey(SQLiteDatabase db, String fk, List<? extends T> items) {
        db.beginTransaction();

        try {
            for (T item : items) {
                insertWithForeignKey(db, fk, item);
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.w("SQLite", e);
        } finally {
            db.endTransaction();
        }
    }

    public Long insertOrNull(SQLiteDatabase db, Long rowId, T item) {
        if (item != null) {
            return insert(db, rowId, item);
        } else {
            return null;
        }
    }

    // Kotlin-style default calls kept by the Java callers: each set bit of mask replaces the
    // matching argument with its default (the shared helper's database, null, or a new list).
    public static <T> List<T> query$default(DatabaseTable<T> table, SQLiteDatabase db, String selection, String[] selectionArgs, String orderBy, Integer limit, List<T> emptyList, int mask, Object marker) {
        // Bit 1 uses the writable database, where the findAllById overloads use the readable one;
        // bit 32 gives a fresh ArrayList.
        return table.query((mask & 1) != 0 ? YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase() : db,
                (mask & 2) != 0 ? null : selection, (mask & 4) != 0 ? null : selectionArgs,
                (mask & 8) != 0 ? null : orderBy, (mask & 16) != 0 ? null : limit,
                (mask & 32) != 0 ? new ArrayList<T>() : emptyList);
    }

    public static <T> long insert$default(DatabaseTable<T> table, SQLiteDatabase db, Long rowId, T item, int mask, Object marker) {
        return table.insert(db, (mask & 2) != 0 ? null : rowId, item);
    }

    public static <T> List<T> findAllByIdDefault$default(DatabaseTable<T> table, long id, String column, SQLiteDatabase db, int mask, Object marker) {
        return table.findAllById(id, column, (mask & 4) != 0 ? YoyoSQLiteOpenHelper.Companion.getInstance().getReadableDatabase() : db);
    }

    protected abstract T readRow(Cursor cursor);

    protected abstract ContentValues toContentValues(T item, Long rowId);

    /** A table whose rows keep no parent id writes its plain values. */
    protected ContentValues toContentValuesWithParentId(T item, String fk) {
        return toContentValues(item, null);
    }
}
