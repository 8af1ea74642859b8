/*
 * Stores CompetitionRecord values in the COMPETITION_USED table as a competition id and name,
 * after the id primary key that Table adds. toContentValues and readRow write and read the two
 * columns by name through the Column objects of CompetitionUsedColumns, and the same objects fix
 * the CREATE TABLE order.
 */
package com.norrarex.norrarex.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.database.SqliteUtilsKt;
import com.norrarex.norrarex.model.CompetitionRecord;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CompetitionUsedTable extends Table<CompetitionRecord> {
    public static final CompetitionUsedTable instance = new CompetitionUsedTable();

    private static final class CompetitionUsedColumns {
        @NotNull
        private static final Column competitionIdColumn;
        @NotNull
        private static final Column competitionNameColumn;
        @NotNull
        private static final Column[] columns;
        /**
         * Created before the static block assigns the columns, which works because the private
         * constructor reads no field.
         */
        public static final CompetitionUsedColumns instance = new CompetitionUsedColumns();

        static {
            Column competitionId = new Column("competitionId", "INT");
            competitionIdColumn = competitionId;
            Column competitionName = new Column("competitionName", "TEXT");
            competitionNameColumn = competitionName;
            columns = new Column[]{competitionId, competitionName};
        }

        private CompetitionUsedColumns() {
        }

        @NotNull
        public final Column getCompetitionIdColumn() {
            return competitionIdColumn;
        }

        @NotNull
        public final Column getCompetitionNameColumn() {
            return competitionNameColumn;
        }

        @NotNull
        public final Column[] getColumns() {
            return columns;
        }
    }

    private CompetitionUsedTable() {
        // The name must match the COMPETITION_USED literal in CompetitionsDatabase.clearTables,
        // which deletes by that name rather than through this table.
        super("COMPETITION_USED", CompetitionUsedColumns.instance.getColumns());
    }

    @Override
    @NotNull
    protected ContentValues toContentValues(@NotNull CompetitionRecord t, @Nullable Long id) {
        ContentValues values = new ContentValues();
        CompetitionUsedColumns competitionUsedColumns = CompetitionUsedColumns.instance;
        // Only the two record fields are written; the primary key column is not part of these
        // values.
        values.put(competitionUsedColumns.getCompetitionIdColumn().getName(), t.getCompetitionId());
        values.put(competitionUsedColumns.getCompetitionNameColumn().getName(), t.getCompetitionName());
        return values;
    }

    @Override
    @NotNull
    protected CompetitionRecord readRow(@NotNull Cursor cursor) {
        CompetitionUsedColumns competitionUsedColumns = CompetitionUsedColumns.instance;
        // Reads competitionId as an int and competitionName as a string, matching the INT and TEXT
        // column types, and passes them to CompetitionRecord in that order.
        return new CompetitionRecord(SqliteUtilsKt.getInt(cursor, competitionUsedColumns.getCompetitionIdColumn().getName()), SqliteUtilsKt.getString(cursor, competitionUsedColumns.getCompetitionNameColumn().getName()));
    }
}
