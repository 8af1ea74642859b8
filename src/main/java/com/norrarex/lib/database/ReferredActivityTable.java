/*
 * Maps ReferralPayload objects, which carry a referrer reward and a referee reward, onto the flat
 * ActivityReferred SQLite table. The constructor passes the nested ten-column set to
 * DatabaseTable, and createTableSql builds the schema from it after an autoincrement id key.
 * toContentValues spreads the two rewards over three columns each, using the referrer prefix for
 * the referrer and the referred prefix for the referee. readRow rebuilds the payload, including
 * both rewards, from one cursor row.
 */
package com.norrarex.lib.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.ReferralActivityRewards;
import com.norrarex.lib.io.model.yoyo.ReferralPayload;
import com.norrarex.lib.io.model.yoyo.RewardReferralCampaign;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReferredActivityTable extends DatabaseTable<ReferralPayload> {

    /**
     * Sole instance; the constructor is private.
     */
    public static final ReferredActivityTable instance = new ReferredActivityTable();

    private ReferredActivityTable() {
        super("ActivityReferred", ReferredActivityColumns.instance.getAllColumns());
    }

    @NotNull
    @Override
    protected String createTableSql(@NotNull String table, @NotNull ColumnDef[] columns) {
        // Builds the statement column by column in allColumns order, starting with the id key,
        // giving CREATE TABLE IF NOT EXISTS ActivityReferred (id INTEGER PRIMARY KEY AUTOINCREMENT
        // NOT NULL, campaignId INT, referrerRewardType TEXT, and so on through retailerId INT).
        // Because of IF NOT EXISTS, an existing table keeps its columns as they are.
        String sql = "CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL";

        for (ColumnDef column : columns) {
            sql = sql + ", " + column.getName() + " " + column.getType();
        }

        sql = sql + ")";
        return sql;
    }

    @NotNull
    @Override
    protected ReferralPayload readRow(@NotNull Cursor cursor) {
        // Both reward objects are always created, even when the payload was stored without
        // rewards. Their rewardImmediately is always null because no column holds it. The first
        // reward comes from the referrer columns and the second from the referred columns.
        // Arguments follow the ReferralPayload constructor: campaignId, rewards, createdAt,
        // retailerName, then retailerId read as an int.
        return new ReferralPayload(
                SqliteUtilsKt.getInt(cursor, ReferredActivityColumns.instance.getCampaignId().getName()),
                new ReferralActivityRewards(
                        new RewardReferralCampaign(
                                SqliteUtilsKt.getString(cursor, ReferredActivityColumns.instance.getReferrerRewardType().getName()),
                                SqliteUtilsKt.getString(cursor, ReferredActivityColumns.instance.getReferrerRewardName().getName()),
                                SqliteUtilsKt.getInt(cursor, ReferredActivityColumns.instance.getReferrerRewardQuantity().getName()),
                                null),
                        new RewardReferralCampaign(
                                SqliteUtilsKt.getString(cursor, ReferredActivityColumns.instance.getReferredRewardType().getName()),
                                SqliteUtilsKt.getString(cursor, ReferredActivityColumns.instance.getReferredRewardName().getName()),
                                SqliteUtilsKt.getInt(cursor, ReferredActivityColumns.instance.getReferredRewardQuantity().getName()),
                                null)
                ),
                SqliteUtilsKt.getDate(cursor, ReferredActivityColumns.instance.getCreatedAt().getName()),
                SqliteUtilsKt.getString(cursor, ReferredActivityColumns.instance.getRetailerName().getName()),
                SqliteUtilsKt.getInt(cursor, ReferredActivityColumns.instance.getRetailerId().getName())
        );
    }

    @NotNull
    @Override
    protected ContentValues toContentValues(@NotNull ReferralPayload referralPayload, @Nullable Long id) {
        // The id argument is unused; only the ten declared columns are filled.
        ContentValues values = new ContentValues();

        values.put(ReferredActivityColumns.instance.getCampaignId().getName(), referralPayload.getCampaignId());
        // Each reward column checks both getRewards() and the specific reward for null. A payload
        // with no rewards, or with only one of the two, therefore writes null to the absent
        // reward's type, name and quantity instead of throwing. For example, a payload whose
        // referee is null fills only the three referrer reward columns.
        values.put(ReferredActivityColumns.instance.getReferrerRewardType().getName(), referralPayload.getRewards() != null && referralPayload.getRewards().getReferrer() != null ? referralPayload.getRewards().getReferrer().getType() : null);
        values.put(ReferredActivityColumns.instance.getReferrerRewardName().getName(), referralPayload.getRewards() != null && referralPayload.getRewards().getReferrer() != null ? referralPayload.getRewards().getReferrer().getName() : null);
        values.put(ReferredActivityColumns.instance.getReferrerRewardQuantity().getName(), referralPayload.getRewards() != null && referralPayload.getRewards().getReferrer() != null ? referralPayload.getRewards().getReferrer().getQuantity() : null);
        // Referee values go into the referred-prefixed columns, matching the second reward that
        // readRow builds.
        values.put(ReferredActivityColumns.instance.getReferredRewardType().getName(), referralPayload.getRewards() != null && referralPayload.getRewards().getReferee() != null ? referralPayload.getRewards().getReferee().getType() : null);
        values.put(ReferredActivityColumns.instance.getReferredRewardName().getName(), referralPayload.getRewards() != null && referralPayload.getRewards().getReferee() != null ? referralPayload.getRewards().getReferee().getName() : null);
        values.put(ReferredActivityColumns.instance.getReferredRewardQuantity().getName(), referralPayload.getRewards() != null && referralPayload.getRewards().getReferee() != null ? referralPayload.getRewards().getReferee().getQuantity() : null);
        // createdAt is written as a number from getCreatedAtFromLong into an INT column and
        // decoded by getDate in readRow, so both sides must change together.
        values.put(ReferredActivityColumns.instance.getCreatedAt().getName(), referralPayload.getCreatedAtFromLong());
        values.put(ReferredActivityColumns.instance.getRetailerName().getName(), referralPayload.getRetailerName());
        values.put(ReferredActivityColumns.instance.getRetailerId().getName(), referralPayload.getRetailerId());

        return values;
    }

    /**
     * Static column definitions exposed through getters; allColumns is the set handed to
     * DatabaseTable and turned into the schema.
     */
    private static final class ReferredActivityColumns {
        public static final ReferredActivityColumns instance = new ReferredActivityColumns();

        private static final ColumnDef campaignId = new ColumnDef("campaignId", "INT");
        private static final ColumnDef referrerRewardType = new ColumnDef("referrerRewardType", "TEXT");
        private static final ColumnDef referrerRewardName = new ColumnDef("referrerRewardName", "TEXT");
        private static final ColumnDef referrerRewardQuantity = new ColumnDef("referrerRewardQuantity", "INT");
        private static final ColumnDef referredRewardType = new ColumnDef("referredRewardType", "TEXT");
        private static final ColumnDef referredRewardName = new ColumnDef("referredRewardName", "TEXT");
        private static final ColumnDef referredRewardQuantity = new ColumnDef("referredRewardQuantity", "INT");
        private static final ColumnDef createdAt = new ColumnDef("createdAt", "INT");
        private static final ColumnDef retailerName = new ColumnDef("retailerName", "TEXT");
        private static final ColumnDef retailerId = new ColumnDef("retailerId", "INT");
        /**
         * Array order sets the column order in the CREATE statement; readRow and toContentValues
         * do not depend on it because they address columns by name.
         */
        private static final ColumnDef[] allColumns = new ColumnDef[]{
                campaignId,
                referrerRewardType,
                referrerRewardName,
                referrerRewardQuantity,
                referredRewardType,
                referredRewardName,
                referredRewardQuantity,
                createdAt,
                retailerName,
                retailerId
        };

        public final ColumnDef getCampaignId() {
            return campaignId;
        }

        public final ColumnDef getReferrerRewardType() {
            return referrerRewardType;
        }

        public final ColumnDef getReferrerRewardName() {
            return referrerRewardName;
        }

        public final ColumnDef getReferrerRewardQuantity() {
            return referrerRewardQuantity;
        }

        public final ColumnDef getReferredRewardType() {
            return referredRewardType;
        }

        public final ColumnDef getReferredRewardName() {
            return referredRewardName;
        }

        public final ColumnDef getReferredRewardQuantity() {
            return referredRewardQuantity;
        }

        public final ColumnDef getCreatedAt() {
            return createdAt;
        }

        public final ColumnDef getRetailerName() {
            return retailerName;
        }

        public final ColumnDef getRetailerId() {
            return retailerId;
        }

        public final ColumnDef[] getAllColumns() {
            return allColumns;
        }
    }
}
