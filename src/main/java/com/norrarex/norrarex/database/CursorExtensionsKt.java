package com.norrarex.norrarex.database;

import android.database.Cursor;

import org.jetbrains.annotations.NotNull;

/**
 * Reads a column by name. If the name is unknown, getColumnIndex returns -1 and that index is
 * passed to the Cursor getter.
 */
public final class CursorExtensionsKt {
    public static final int getInt(@NotNull Cursor $this$getInt, @NotNull String columnName) {
        return $this$getInt.getInt($this$getInt.getColumnIndex(columnName));
    }

    public static final long getLong(@NotNull Cursor $this$getLong, @NotNull String columnName) {
        return $this$getLong.getLong($this$getLong.getColumnIndex(columnName));
    }

    @NotNull
    public static final String getString(@NotNull Cursor $this$getString, @NotNull String columnName) {
        return $this$getString.getString($this$getString.getColumnIndex(columnName));
    }
}
