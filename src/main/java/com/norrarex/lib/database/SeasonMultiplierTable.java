/*
 * Stores a season's multipliers in a SeasonMultiplier table keyed by each multiplier's own text
 * id, with a seasonId column pointing at the parent season. Rows are written through
 * toContentValuesWithParentId with the season id as parent. readRow reads them back one row at a
 * time and, unlike the other tables, has no child table to query.
 */
package com.norrarex.lib.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.SeasonMultiplier;

public final class SeasonMultiplierTable extends DatabaseTable<SeasonMultiplier> {

    /**
     * The single shared instance; the private constructor registers the table name and columns
     * with DatabaseTable.
     */
    public static final SeasonMultiplierTable instance = new SeasonMultiplierTable();

    private SeasonMultiplierTable() {
        super("SeasonMultiplier", SeasonMultiplierColumns.INSTANCE.getAllColumns());
    }

    @Override
    protected String createTableSql(String tableName, ColumnDef[] columns) {
        // With the three columns below, the statement is CREATE TABLE IF NOT EXISTS
        // SeasonMultiplier (id TEXT PRIMARY KEY, currencyCode TEXT, startsAt INT, seasonId TEXT,
        // FOREIGN KEY (seasonId) REFERENCES Season(id)).
        String sql = "CREATE TABLE IF NOT EXISTS " + tableName + " (id TEXT PRIMARY KEY";

        for (ColumnDef column : columns) {
            sql += ", " + column.getName() + " " + column.getType();
        }

        sql += ", FOREIGN KEY (seasonId) REFERENCES Season(id)";

        sql += ")";

        return sql;
    }

    @Override
    protected SeasonMultiplier readRow(Cursor cursor) {
        // Null text columns become empty strings, so the SeasonMultiplier never receives null for
        // its id or currency code.
        String id = SqliteUtilsKt.getString(cursor, "id");
        //noinspection ConstantConditions,SimplifiableIfStatement
        if (id == null) {
            id = "";
        }

        String currencyCode = SqliteUtilsKt.getString(cursor, SeasonMultiplierColumns.INSTANCE.getCurrencyCodeColumn().getName());
        //noinspection ConstantConditions,SimplifiableIfStatement
        if (currencyCode == null) {
            currencyCode = "";
        }

        return new SeasonMultiplier(
                id,
                currencyCode,
                SqliteUtilsKt.getInt(cursor, SeasonMultiplierColumns.INSTANCE.getStartsAtColumn().getName())
        );
    }

    @Override
    protected ContentValues toContentValues(SeasonMultiplier seasonMultiplier, Long aLong) {
        ContentValues contentValues = new ContentValues();

        return contentValues;
    }

    /**
     * seasonId is the parent season id. The multiplier value goes into the startsAt column, and readRow
     * reads it from there, so both sides must change together.
     */
    @Override
    protected ContentValues toContentValuesWithParentId(SeasonMultiplier seasonMultiplier, String seasonId) {
        ContentValues contentValues = new ContentValues();

        // The id is the multiplier's own id, not combined with seasonId, so the same multiplier id
        // under two seasons maps to a single primary key.
        contentValues.put("id", seasonMultiplier.getId());
        contentValues.put(SeasonMultiplierColumns.INSTANCE.getCurrencyCodeColumn().getName(), seasonMultiplier.getCurrencyCode());
        contentValues.put(SeasonMultiplierColumns.INSTANCE.getStartsAtColumn().getName(), seasonMultiplier.getMultiplier());
        contentValues.put(SeasonMultiplierColumns.INSTANCE.getSeasonIdColumn().getName(), seasonId);

        return contentValues;
    }

    /**
     * Column definitions; id is left out of allColumns because createTableSql adds it, and
     * seasonId must stay listed for the foreign key clause.
     */
    private static final class SeasonMultiplierColumns {
        private static final SeasonMultiplierColumns INSTANCE = new SeasonMultiplierColumns();

        private final static ColumnDef currencyCodeColumn = new ColumnDef("currencyCode", "TEXT");
        private final static ColumnDef startsAtColumn = new ColumnDef("startsAt", "INT");
        private final static ColumnDef seasonIdColumn = new ColumnDef("seasonId", "TEXT");

        private final static ColumnDef[] allColumns = new ColumnDef[]{
                currencyCodeColumn,
                startsAtColumn,
                seasonIdColumn
        };

        ColumnDef[] getAllColumns() {
            return allColumns;
        }

        ColumnDef getCurrencyCodeColumn() {
            return currencyCodeColumn;
        }

        ColumnDef getStartsAtColumn() {
            return startsAtColumn;
        }

        ColumnDef getSeasonIdColumn() {
            return seasonIdColumn;
        }
    }
}
