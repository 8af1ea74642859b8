/*
 * Maps Campaign objects to rows of the Campaigns table and back. CampaignColumns builds the three
 * column definitions once. Their array order is the order Table uses after its own id column when
 * it builds CREATE TABLE, giving "id INT PRIMARY KEY, userId INT, campaignType TEXT, campaignId
 * INT". toContentValues and readRow both address columns by name through those same Column
 * objects, so renaming a column changes the write key, the read key and the schema together.
 */
package com.norrarex.norrarex.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.database.SqliteUtilsKt;
import com.norrarex.norrarex.model.Campaign;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CampaignTable extends Table<Campaign> {
    public static final CampaignTable instance = new CampaignTable();

    private static final class CampaignColumns {
        @NotNull
        private static final Column campaignIdColumn;
        @NotNull
        private static final Column campaignTypeColumn;
        @NotNull
        private static final Column[] columns;
        /**
         * Created before the static block assigns the columns, which works because the private
         * constructor reads no field; the getters are reached only after class initialization has
         * finished.
         */
        public static final CampaignColumns instance = new CampaignColumns();
        @NotNull
        private static final Column userIdColumn;

        static {
            Column userId = new Column("userId", "INT");
            userIdColumn = userId;
            Column campaignType = new Column("campaignType", "TEXT");
            campaignTypeColumn = campaignType;
            Column campaignId = new Column("campaignId", "INT");
            campaignIdColumn = campaignId;
            columns = new Column[]{userId, campaignType, campaignId};
        }

        private CampaignColumns() {
        }

        @NotNull
        public final Column getUserIdColumn() {
            return userIdColumn;
        }

        @NotNull
        public final Column getCampaignTypeColumn() {
            return campaignTypeColumn;
        }

        @NotNull
        public final Column getCampaignIdColumn() {
            return campaignIdColumn;
        }

        @NotNull
        public final Column[] getColumns() {
            return columns;
        }
    }

    private CampaignTable() {
        super("Campaigns", CampaignColumns.instance.getColumns());
    }

    @Override
    @NotNull
    protected ContentValues toContentValues(@NotNull Campaign t, @Nullable Long id) {
        ContentValues values = new ContentValues();
        CampaignColumns campaignColumns = CampaignColumns.instance;
        // The two ids are boxed as Long so ContentValues stores them as integers in the INT
        // columns; the primary key column is not part of these values.
        values.put(campaignColumns.getUserIdColumn().getName(), Long.valueOf(t.getUserId()));
        values.put(campaignColumns.getCampaignTypeColumn().getName(), t.getCampaignType());
        values.put(campaignColumns.getCampaignIdColumn().getName(), Long.valueOf(t.getCampaignId()));
        return values;
    }

    @Override
    @NotNull
    protected Campaign readRow(@NotNull Cursor cursor) {
        CampaignColumns campaignColumns = CampaignColumns.instance;
        // Constructor argument order is userId, campaignType, campaignId; each value is looked up
        // by column name, so the column order of the cursor does not matter.
        return new Campaign(SqliteUtilsKt.getLong(cursor, campaignColumns.getUserIdColumn().getName()), SqliteUtilsKt.getString(cursor, campaignColumns.getCampaignTypeColumn().getName()), SqliteUtilsKt.getLong(cursor, campaignColumns.getCampaignIdColumn().getName()));
    }
}
