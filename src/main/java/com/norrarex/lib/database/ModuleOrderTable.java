/*
 * Stores ModuleOrderType values as rows of a one-column ModuleOrder table. Writing keeps the text
 * returned by name(), and reading passes that text back to ModuleOrderType.Companion.from. The
 * table name and the column array from the nested holder go to the DatabaseTable constructor.
 */
package com.norrarex.lib.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.ModuleOrderType;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ModuleOrderTable extends DatabaseTable<ModuleOrderType> {

    public static final ModuleOrderTable INSTANCE = new ModuleOrderTable();

    /**
     * Holds the single name TEXT column. columns is declared after nameColumn, so static
     * initialization fills the array with an already-built definition rather than null.
     */
    private static final class ModuleOrderTableColumns {
        public static final ModuleOrderTableColumns INSTANCE = new ModuleOrderTableColumns();
        @NotNull
        private static final ColumnDef nameColumn = new ColumnDef("name", "TEXT");

        @NotNull
        public final ModuleOrderTable.ColumnDef getNameColumn() {
            return nameColumn;
        }

        @NotNull
        private static final ColumnDef[] columns = {
                nameColumn
        };

        @NotNull
        public final ModuleOrderTable.ColumnDef[] getColumns() {
            return columns;
        }
    }

    private ModuleOrderTable() {
        super("ModuleOrder", ModuleOrderTableColumns.INSTANCE.getColumns());
    }

    @Override
    protected ModuleOrderType readRow(@NotNull Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");

        ModuleOrderType.Companion companion = ModuleOrderType.Companion;
        String string = SqliteUtilsKt.getString(cursor, ModuleOrderTableColumns.INSTANCE.getNameColumn().getName());

        // A NULL or absent name becomes the empty string, so from always receives a non-null
        // argument.
        if (string == null) string = "";

        return companion.from(string);
    }

    @Override
    protected ContentValues toContentValues(@NotNull ModuleOrderType moduleOrderType, Long rowId) {
        Intrinsics.checkParameterIsNotNull(moduleOrderType, "t");

        ContentValues cv = new ContentValues();
        cv.put(ModuleOrderTableColumns.INSTANCE.getNameColumn().getName(), moduleOrderType.name());
        return cv;
    }
}
