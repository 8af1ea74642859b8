/*
 * Stores plain token strings as one-column rows of SavedTokens. Each String becomes a token value,
 * and reading returns that text as stored.
 */
package com.norrarex.lib.database;

import android.content.ContentValues;
import android.database.Cursor;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class SavedTokensTable extends DatabaseTable<String> {

    public static final SavedTokensTable INSTANCE = new SavedTokensTable();

    /**
     * Single token TEXT column. columns is declared after tokenColumn, so the array captures the
     * initialized definition.
     */
    private static final class SavedTokensTableColumns {
        public static final SavedTokensTableColumns INSTANCE = new SavedTokensTableColumns();

        @NotNull
        private static final ColumnDef tokenColumn = new ColumnDef("token", "TEXT");

        @NotNull
        public final ColumnDef getTokenColumn() {
            return tokenColumn;
        }

        @NotNull
        private static final ColumnDef[] columns = {
                tokenColumn
        };

        @NotNull
        public final ColumnDef[] getColumns() {
            return columns;
        }
    }

    private SavedTokensTable() {
        super("SavedTokens", SavedTokensTableColumns.INSTANCE.getColumns());
    }

    @Override
    protected String readRow(@NotNull Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        return SqliteUtilsKt.getString(cursor, SavedTokensTableColumns.INSTANCE.getTokenColumn().getName());
    }

    @Override
    protected ContentValues toContentValues(@NotNull String token, Long rowId) {
        Intrinsics.checkParameterIsNotNull(token, "token");

        ContentValues cv = new ContentValues();
        cv.put(SavedTokensTableColumns.INSTANCE.getTokenColumn().getName(), token);
        return cv;
    }
}
