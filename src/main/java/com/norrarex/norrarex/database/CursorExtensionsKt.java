/*
 * Reads one column of the cursor's current row by name, looking up the index with getColumnIndex
 * on every call; an unknown name gives index -1, which is passed straight to the getter.
 */
package com.norrarex.norrarex.database;

import android.database.Cursor;

import org.jetbrains.annotations.NotNull;

public final class CursorExtensionsKt {
    public static final int getInt(@NotNull Cursor cursor, @NotNull String columnName) {
        return cursor.getInt(cursor.getColumnIndex(columnName));
    }

    public static final long getLong(@NotNull Cursor cursor, @NotNull String columnName) {
        return cursor.getLong(cursor.getColumnIndex(columnName));
    }

    @NotNull
    public static final String getString(@NotNull Cursor cursor, @NotNull String columnName) {
        return cursor.getString(cursor.getColumnIndex(columnName));
    }
}
