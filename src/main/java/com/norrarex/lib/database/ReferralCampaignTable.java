/*
 * Maps ReferredCampaign objects, each holding a nested reward and user progress, onto the flat
 * ReferralCampaigns SQLite table. The nested column set lists fifteen columns, and the constructor
 * passes it to DatabaseTable. No createTableSql override is declared here, so the schema comes
 * from the base class. toContentValues flattens the reward and progress into their own columns and
 * converts the rewardImmediately flag with TypeConverters.booleanToInt. readRow reverses this,
 * rebuilding both nested objects and the campaign from one cursor row. A change to any column must
 * be made in the column set, the writer and the reader together.
 */
package com.norrarex.lib.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.cardvalidation.TypeConverters;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.RewardReferralCampaign;
import com.norrarex.lib.io.model.yoyo.UserReferredProgress;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReferralCampaignTable extends DatabaseTable<ReferredCampaign> {

    /**
     * Sole instance, reached through this field because the constructor is private.
     */
    public static final ReferralCampaignTable instance = new ReferralCampaignTable();

    private ReferralCampaignTable() {
        super("ReferralCampaigns", ReferralCampaignColumns.instance.getAllColumns());
    }

    @NotNull
    @Override
    protected ReferredCampaign readRow(@NotNull Cursor cursor) {
        // A reward object is always built, even for a campaign stored without one; its fields then
        // come from the null reward columns. rewardImmediately is stored as an int and turned back
        // into a boolean by TypeConverters.intToBoolean.
        RewardReferralCampaign rewardReferralCampaign = new RewardReferralCampaign(
                SqliteUtilsKt.getString(cursor, ReferralCampaignColumns.instance.getRewardType().getName()),
                SqliteUtilsKt.getString(cursor, ReferralCampaignColumns.instance.getRewardName().getName()),
                SqliteUtilsKt.getInt(cursor, ReferralCampaignColumns.instance.getRewardQuantity().getName()),
                TypeConverters.intToBoolean(SqliteUtilsKt.getInt(cursor, ReferralCampaignColumns.instance.getRewardImmediately().getName()))
        );

        // Progress is rebuilt from the lockedRewards and earnedRewards columns, in that argument
        // order.
        UserReferredProgress userReferredProgress = new UserReferredProgress(
                SqliteUtilsKt.getInt(cursor, ReferralCampaignColumns.instance.getLockedRewards2().getName()),
                SqliteUtilsKt.getInt(cursor, ReferralCampaignColumns.instance.getEarnedRewards2().getName())
        );

        // Null text columns become empty strings, so the campaign always receives a non-null
        // retailer name, description, title, subtitle and image URL. For example, a row whose
        // title column is NULL yields a campaign with an empty title.
        String retailerName = SqliteUtilsKt.getString(cursor, ReferralCampaignColumns.instance.getRetailerName().getName());
        if (retailerName == null) {
            retailerName = "";
        }

        String description = SqliteUtilsKt.getString(cursor, ReferralCampaignColumns.instance.getDescription().getName());
        if (description == null) {
            description = "";
        }

        String title = SqliteUtilsKt.getString(cursor, ReferralCampaignColumns.instance.getTitle().getName());
        if (title == null) {
            title = "";
        }

        String subtitle = SqliteUtilsKt.getString(cursor, ReferralCampaignColumns.instance.getSubtitle().getName());
        if (subtitle == null) {
            subtitle = "";
        }

        String imageUrl = SqliteUtilsKt.getString(cursor, ReferralCampaignColumns.instance.getImageUrl().getName());
        if (imageUrl == null) {
            imageUrl = "";
        }

        // Arguments are positional and follow the ReferredCampaign constructor, not the column
        // order. retailerId is read as a long while campaignId is read as an int, and both dates
        // go through getDate.
        return new ReferredCampaign(
                rewardReferralCampaign,
                retailerName,
                userReferredProgress,
                SqliteUtilsKt.getInt(cursor, ReferralCampaignColumns.instance.getCampaignId().getName()),
                description,
                SqliteUtilsKt.getLong(cursor, ReferralCampaignColumns.instance.getRetailerId().getName()),
                title,
                subtitle,
                imageUrl,
                SqliteUtilsKt.getDate(cursor, ReferralCampaignColumns.instance.getStartDate().getName()),
                SqliteUtilsKt.getDate(cursor, ReferralCampaignColumns.instance.getEndDate().getName())
        );
    }

    @NotNull
    @Override
    protected ContentValues toContentValues(@NotNull ReferredCampaign referredCampaign, @Nullable Long id) {
        // The id argument is unused; only the fifteen declared columns are filled.
        ContentValues values = new ContentValues();

        // Each reward field is guarded on its own. A campaign without a reward writes null to the
        // name, type and quantity columns, and booleanToInt is handed null for rewardImmediately,
        // instead of the call throwing.
        values.put(ReferralCampaignColumns.instance.getRewardName().getName(), referredCampaign.getReward() != null ? referredCampaign.getReward().getName() : null);
        values.put(ReferralCampaignColumns.instance.getRewardType().getName(), referredCampaign.getReward() != null ? referredCampaign.getReward().getType() : null);
        values.put(ReferralCampaignColumns.instance.getRewardQuantity().getName(), referredCampaign.getReward() != null ? referredCampaign.getReward().getQuantity() : null);
        values.put(ReferralCampaignColumns.instance.getRetailerName().getName(), referredCampaign.getRetailerName());
        // User progress is dereferenced without a null check, so every stored campaign must carry
        // one.
        values.put(ReferralCampaignColumns.instance.getLockedRewards2().getName(), referredCampaign.getUserProgress().getLockedRewards());
        values.put(ReferralCampaignColumns.instance.getEarnedRewards2().getName(), referredCampaign.getUserProgress().getEarnedRewards());
        values.put(ReferralCampaignColumns.instance.getCampaignId().getName(), referredCampaign.getCampaignId());
        values.put(ReferralCampaignColumns.instance.getTitle().getName(), referredCampaign.getTitle());
        values.put(ReferralCampaignColumns.instance.getSubtitle().getName(), referredCampaign.getSubtitle());
        values.put(ReferralCampaignColumns.instance.getDescription().getName(), referredCampaign.getDescription());
        values.put(ReferralCampaignColumns.instance.getRetailerId().getName(), referredCampaign.getRetailerId());
        values.put(ReferralCampaignColumns.instance.getImageUrl().getName(), referredCampaign.getImageURL());
        values.put(ReferralCampaignColumns.instance.getRewardImmediately().getName(), TypeConverters.booleanToInt(referredCampaign.getReward() != null ? referredCampaign.getReward().getRewardImmediately() : null));
        // Dates are written from their long forms and read back with SqliteUtilsKt.getDate; the
        // writer and the reader must change together.
        values.put(ReferralCampaignColumns.instance.getStartDate().getName(), referredCampaign.getStartDateLong$lib_yoyogoProductionRelease());
        values.put(ReferralCampaignColumns.instance.getEndDate().getName(), referredCampaign.getEndDateLong$lib_yoyogoProductionRelease());

        return values;
    }

    /**
     * Holds the fifteen column definitions as static fields; the instance only exposes them
     * through getters.
     */
    private static final class ReferralCampaignColumns {
        public static final ReferralCampaignColumns instance = new ReferralCampaignColumns();

        private static final ColumnDef rewardType = new ColumnDef("rewardType", "TEXT");
        private static final ColumnDef rewardName = new ColumnDef("rewardName", "TEXT");
        private static final ColumnDef rewardQuantity = new ColumnDef("rewardQuantity", "INT");
        private static final ColumnDef retailerName = new ColumnDef("retailerName", "TEXT");
        private static final ColumnDef lockedRewards = new ColumnDef("lockedRewards", "INT");
        private static final ColumnDef earnedRewards = new ColumnDef("earnedRewards", "INT");
        private static final ColumnDef campaignId = new ColumnDef("campaignId", "INT");
        private static final ColumnDef description = new ColumnDef("description", "TEXT");
        private static final ColumnDef retailerId = new ColumnDef("retailerId", "INT");
        private static final ColumnDef title = new ColumnDef("title", "TEXT");
        private static final ColumnDef subtitle = new ColumnDef("subtitle", "TEXT");
        private static final ColumnDef imageUrl = new ColumnDef("imageUrl", "TEXT");
        private static final ColumnDef rewardImmediately = new ColumnDef("rewardImmediately", "INT");
        private static final ColumnDef startDate = new ColumnDef("startDate", "TEXT");
        private static final ColumnDef endDate = new ColumnDef("endDate", "TEXT");

        /**
         * This array is what the constructor passes to DatabaseTable, so a definition left out
         * here is not part of the table's column set even if it has a getter.
         */
        private static final ColumnDef[] allColumns = new ColumnDef[]{
                rewardType,
                rewardName,
                rewardQuantity,
                retailerName,
                lockedRewards,
                earnedRewards,
                campaignId,
                description,
                retailerId,
                title,
                subtitle,
                imageUrl,
                rewardImmediately,
                startDate,
                endDate
        };


        public final ColumnDef getRewardType() {
            return rewardType;
        }

        public final ColumnDef getRewardName() {
            return rewardName;
        }

        public final ColumnDef getRewardQuantity() {
            return rewardQuantity;
        }

        public final ColumnDef getRetailerName() {
            return retailerName;
        }

        /**
         * The getter names carry a 2 suffix but return the plain lockedRewards and earnedRewards
         * columns.
         */
        public final ColumnDef getLockedRewards2() {
            return lockedRewards;
        }

        public final ColumnDef getEarnedRewards2() {
            return earnedRewards;
        }

        public final ColumnDef getCampaignId() {
            return campaignId;
        }

        public final ColumnDef getDescription() {
            return description;
        }

        public final ColumnDef getRetailerId() {
            return retailerId;
        }

        public final ColumnDef getImageUrl() {
            return imageUrl;
        }

        public final ColumnDef getEndDate() {
            return endDate;
        }

        public final ColumnDef getStartDate() {
            return startDate;
        }

        public final ColumnDef getRewardImmediately() {
            return rewardImmediately;
        }

        public final ColumnDef getTitle() {
            return title;
        }

        public final ColumnDef getSubtitle() {
            return subtitle;
        }

        public final ColumnDef[] getAllColumns() {
            return allColumns;
        }
    }
}
