/*
 * Maps ReferralCampaign objects to rows of the ReferralCampaigns table, each holding a user id, a
 * campaign id and a name after the id primary key that Table adds. ReferralCampaignColumns creates
 * the Column objects once. toContentValues writes by their names and readRow reads back by the
 * same names, so the schema, the writer and the reader stay aligned by name.
 */
package com.norrarex.norrarex.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.database.SqliteUtilsKt;
import com.norrarex.norrarex.model.ReferralCampaign;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReferralCampaignTable extends Table<ReferralCampaign> {
    public static final ReferralCampaignTable instance = new ReferralCampaignTable();

    private static final class ReferralCampaignColumns {
        @NotNull
        private static final Column campaignIdColumn;
        @NotNull
        private static final Column[] columns;
        /**
         * Assigned before the static block sets the columns, which works because the private
         * constructor reads no field.
         */
        @NotNull
        public static final ReferralCampaignColumns instance = new ReferralCampaignColumns();
        @NotNull
        private static final Column nameColumn;
        @NotNull
        private static final Column userIdColumn;

        static {
            Column userId = new Column("userId", "INT");
            userIdColumn = userId;
            Column campaignId = new Column("campaignId", "INT");
            campaignIdColumn = campaignId;
            Column name = new Column("name", "TEXT");
            nameColumn = name;
            columns = new Column[]{userId, campaignId, name};
        }

        private ReferralCampaignColumns() {
        }

        @NotNull
        public final Column getUserIdColumn() {
            return userIdColumn;
        }

        @NotNull
        public final Column getCampaignIdColumn() {
            return campaignIdColumn;
        }

        @NotNull
        public final Column getNameColumn() {
            return nameColumn;
        }

        @NotNull
        public final Column[] getColumns() {
            return columns;
        }
    }

    private ReferralCampaignTable() {
        // MixpanelDatabase creates this table in onCreate but its onUpgrade never drops it, so
        // column changes here reach only databases where the table does not exist yet.
        super("ReferralCampaigns", ReferralCampaignColumns.instance.getColumns());
    }

    @Override
    @NotNull
    protected ContentValues toContentValues(@NotNull ReferralCampaign referral, @Nullable Long id) {
        ContentValues values = new ContentValues();
        ReferralCampaignColumns referralCampaignColumns = ReferralCampaignColumns.instance;
        // userId is boxed as Long and campaignId as Integer; both land in INT columns, and readRow
        // reads them back with getLong and getInt to match.
        values.put(referralCampaignColumns.getUserIdColumn().getName(), Long.valueOf(referral.getUserId()));
        values.put(referralCampaignColumns.getCampaignIdColumn().getName(), Integer.valueOf(referral.getCampaignId()));
        values.put(referralCampaignColumns.getNameColumn().getName(), referral.getName());
        return values;
    }

    @Override
    @NotNull
    protected ReferralCampaign readRow(@NotNull Cursor cursor) {
        ReferralCampaignColumns referralCampaignColumns = ReferralCampaignColumns.instance;
        // Constructor order is userId, campaignId, name.
        return new ReferralCampaign(SqliteUtilsKt.getLong(cursor, referralCampaignColumns.getUserIdColumn().getName()), SqliteUtilsKt.getInt(cursor, referralCampaignColumns.getCampaignIdColumn().getName()), SqliteUtilsKt.getString(cursor, referralCampaignColumns.getNameColumn().getName()));
    }
}
