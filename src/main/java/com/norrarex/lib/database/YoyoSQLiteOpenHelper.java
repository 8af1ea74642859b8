/*
 * Owns the SQLite file behind the table classes. The Companion hands out one lazily built helper,
 * and onCreate creates every current table through each table singleton. onUpgrade drops tables
 * whose layout changed before a given schema version, then calls onCreate to build what is
 * missing. createAllTables is a separate entry point that runs deleteTable over a fixed list of
 * table names. Table classes get databases from getInstance, as PointsTable does for its reward
 * lookup.
 */
package com.norrarex.lib.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * This helper creates/upgrades the Yoyo SQLite database, specifies the name
 * and version of the database and provides a writable Database object for
 * table classes to read/write against
 */
public final class YoyoSQLiteOpenHelper extends SQLiteOpenHelper {

    /**
     * Declared before instanceLazy, but reading this field runs the whole static initializer
     * first, so getInstance always finds instanceLazy set.
     */
    public static final Companion Companion = new Companion();

    /**
     * The database file name
     */
    private static final String DATABASE_NAME = "yoyo.db";

    /**
     * The current schema version
     */
    private static final int DATABASE_VERSION = 172;

    /**
     * Private, so code outside the class reaches it only through the marker overload below.
     */
    private YoyoSQLiteOpenHelper(Context context) {
        // A null cursor factory makes SQLiteOpenHelper use its default. The file is not opened
        // until a database is first requested. Raising DATABASE_VERSION makes the next open of an
        // older file call onUpgrade with the stored version as oldVersion.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The marker is unused and only selects this public overload. InstanceInitializer calls it
     * with null.
     */
    public YoyoSQLiteOpenHelper(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    /**
     * The shared instance
     */
    private static final Lazy<YoyoSQLiteOpenHelper> instanceLazy = LazyKt.lazy(InstanceInitializer.INSTANCE);

    /**
     * Called when the database file does not exist,
     * creates all the tables specified by the table classes
     *
     * @param db The writable database in which to create the tables
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each of the 40 calls hands creation to one table singleton. A new table class needs a
        // line here, or neither fresh installs nor upgrades create it through this helper.
        VoucherTable.INSTANCE.createTable(db);
        TransactionTable.instance.createTable(db);
        DetailedTransactionTable.INSTANCE.createTable(db);
        TransactionItemTable.instance.createTable(db);
        TransactionPaymentDetailsTable.INSTANCE.createTable(db);
        InAppPurchaseTable.INSTANCE.createTable(db);
        // Points and PointReward are created together; PointsTable.insertAll writes into both.
        PointsTable.INSTANCE.createTable(db);
        PointRewardTable.INSTANCE.createTable(db);
        ContentFlagTable.INSTANCE.createTable(db);
        RetailerSpaceTable.instance.createTable(db);
        AllRetailerSpacesTable.instance.createTable(db);
        StampItemTable.instance.createTable(db);
        ReversedPayloadTable.instance.createTable(db);
        ActivityTriggeredPayloadTable.INSTANCE.createTable(db);
        EarnedInAppPurchaseTable.instance.createTable(db);
        ActivityEarnedPayloadTable.INSTANCE.createTable(db);
        PurchasedLoyaltyStampsTable.INSTANCE.createTable(db);
        PurchasedPayloadTable.INSTANCE.createTable(db);
        PrizeVoucherTable.INSTANCE.createTable(db);
        ActivityEarnedPrizePayloadTable.INSTANCE.createTable(db);
        QualifiedEntryTable.instance.createTable(db);
        ActivityMediatorTable.instance.createTable(db);
        ActivityTable.INSTANCE.createTable(db);
        BasketTracking.INSTANCE.createTable(db);
        SharedVoucherTable.INSTANCE.createTable(db);
        ReferralCampaignTable.instance.createTable(db);
        ReferredActivityTable.instance.createTable(db);
        RetailerLoyaltyStatsTable.instance.createTable(db);
        MenuTable.INSTANCE.createTable(db);
        ModuleOrderTable.INSTANCE.createTable(db);
        SavedTokensTable.INSTANCE.createTable(db);
        SeasonTable.instance.createTable(db);
        // SeasonRewardTable and CompetitionEntryTable expose their singletons as seasonRewardTable
        // and competitionEntryTable, while the others use INSTANCE or instance.
        SeasonRewardTable.seasonRewardTable.createTable(db);
        ClaimedRewardTable.instance.createTable(db);
        ProductCodeTable.INSTANCE.createTable(db);
        SeasonMultiplierTable.instance.createTable(db);
        ChallengeGroupTable.instance.createTable(db);
        ChallengeTable.INSTANCE.createTable(db);
        // onUpgrade calls onCreate on a database where undropped tables still exist, so each
        // createTable must cope with an existing table. OrderingPartnersTable does this with IF
        // NOT EXISTS. Its foreign key names RetailerSpace, which is created earlier in this list.
        OrderingPartnersTable.INSTANCE.createTable(db);
        CompetitionEntryTable.competitionEntryTable.createTable(db);
    }

    /**
     * Upgrades the database if the database version number is bumped
     *
     * @param db The writable database being used
     * @param oldVersion The previous version of the database
     * @param newVersion The new version number
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // With DATABASE_VERSION at 172, SQLiteOpenHelper calls this only with newVersion 172 and
        // oldVersion 171 or lower, so the guard passes on every current call. If the version is
        // raised to 173, a database at 172 skips this block and goes straight to onCreate, while
        // one at 150 still runs it.
        if (((oldVersion + 1) <= 172) && newVersion >= 172) {
            // Each check is a separate if, not an else-if, so every block whose threshold is above
            // oldVersion runs. For example, oldVersion 165 runs the 172, 170, 169, 168 and 166
            // blocks. That drops DetailedTransaction, TransactionItem, StampsTransaction,
            // TransactionPaymentDetails, StampCard, StampsMain, Voucher, RetailerSpace and
            // AllRetailerSpaces.
            if (oldVersion < 172) {
                SqliteUtilsKt.dropTable(db, "DetailedTransaction");
                SqliteUtilsKt.dropTable(db, "TransactionItem");
                SqliteUtilsKt.dropTable(db, "StampsTransaction");
                SqliteUtilsKt.dropTable(db, "TransactionPaymentDetails");
            }
            if (oldVersion < 170) {
                SqliteUtilsKt.dropTable(db, "StampCard");
                SqliteUtilsKt.dropTable(db, "StampsMain");
            }
            if (oldVersion < 169) {
                SqliteUtilsKt.dropTable(db, "Voucher");
            }
            // Voucher is named under thresholds 169, 168, 162 and 121, so an old enough database
            // passes it to dropTable several times in one upgrade.
            if (oldVersion < 168) {
                SqliteUtilsKt.dropTable(db, "Voucher");
            }
            if (oldVersion < 166) {
                SqliteUtilsKt.dropTable(db, "RetailerSpace");
                SqliteUtilsKt.dropTable(db, "AllRetailerSpaces");
            }
            if (oldVersion < 162) {
                SqliteUtilsKt.dropTable(db, "Voucher");
            }
            if (oldVersion < 159) {
                SqliteUtilsKt.dropTable(db, "ActivityPurchasedPayload");
                SqliteUtilsKt.dropTable(db, "DetailedTransaction");
            }
            if (oldVersion < 158) {
                SqliteUtilsKt.dropTable(db, "EarnedInAppPurchase");
                SqliteUtilsKt.dropTable(db, "PrizeVouchers");
                SqliteUtilsKt.dropTable(db, "ActivityQualifiedEntryPayload");
                SqliteUtilsKt.dropTable(db, "ActivityEarnedPrizePayload");
                SqliteUtilsKt.dropTable(db, "ActivityEarnedPayload");
                SqliteUtilsKt.dropTable(db, "ActivityTriggeredPayload");
                SqliteUtilsKt.dropTable(db, "ActivityReversedPayload");
                SqliteUtilsKt.dropTable(db, "PurchasedLoyaltyStamps");
                SqliteUtilsKt.dropTable(db, "ActivitySharedVoucher");
                SqliteUtilsKt.dropTable(db, "ActivityPurchasedPayload");
                SqliteUtilsKt.dropTable(db, "ActivityReferred");
                SqliteUtilsKt.dropTable(db, "RetailerLoyaltyStatsPayload");
                SqliteUtilsKt.dropTable(db, "ActivityMediators");
                SqliteUtilsKt.dropTable(db, "Activities");
            }
            if (oldVersion < 157) {
                SqliteUtilsKt.dropTable(db, "CompetitionEntries");
            }
            if (oldVersion < 156) {
                SqliteUtilsKt.dropTable(db, "InAppPurchase");
            }
            if (oldVersion < 155) {
                SqliteUtilsKt.dropTable(db, "InAppPurchase");
            }
            // SavedTokens, the table SavedTokensTable manages, is dropped only for databases older
            // than 153 and is recreated through SavedTokensTable in the trailing onCreate call.
            if (oldVersion < 153) {
                SqliteUtilsKt.dropTable(db, "SavedTokens");
            }
            if (oldVersion < 152) {
                SqliteUtilsKt.dropTable(db, "ActivityTriggeredPayload");
            }
            // ModuleOrder, the table ModuleOrderTable manages, is dropped only below version 151.
            if (oldVersion < 151) {
                SqliteUtilsKt.dropTable(db, "ModuleOrder");
            }
            if (oldVersion < 150) {
                SqliteUtilsKt.dropTable(db, "DetailedTransaction");
                SqliteUtilsKt.dropTable(db, "TransactionItem");
                SqliteUtilsKt.dropTable(db, "StampsTransaction");
                SqliteUtilsKt.dropTable(db, "TransactionPaymentDetails");
            }
            if (oldVersion < 149) {
                SqliteUtilsKt.dropTable(db, "Menu");
            }
            if (oldVersion < 148) {
                SqliteUtilsKt.dropTable(db, "RetailerSpace");
                SqliteUtilsKt.dropTable(db, "AllRetailerSpaces");
            }
            if (oldVersion < 147) {
                SqliteUtilsKt.dropTable(db, "ReferralCampaigns");
            }
            if (oldVersion < 146) {
                SqliteUtilsKt.dropTable(db, "EarnedInAppPurchase");
                SqliteUtilsKt.dropTable(db, "PrizeVouchers");
                SqliteUtilsKt.dropTable(db, "ActivityQualifiedEntryPayload");
                SqliteUtilsKt.dropTable(db, "ActivityEarnedPrizePayload");
                SqliteUtilsKt.dropTable(db, "ActivityEarnedPayload");
                SqliteUtilsKt.dropTable(db, "ActivityTriggeredPayload");
                SqliteUtilsKt.dropTable(db, "ActivityReversedPayload");
                SqliteUtilsKt.dropTable(db, "PurchasedLoyaltyStamps");
                SqliteUtilsKt.dropTable(db, "ActivitySharedVoucher");
                SqliteUtilsKt.dropTable(db, "ActivityPurchasedPayload");
                SqliteUtilsKt.dropTable(db, "ActivityReferred");
                SqliteUtilsKt.dropTable(db, "RetailerLoyaltyStatsPayload");
                SqliteUtilsKt.dropTable(db, "ActivityMediators");
                SqliteUtilsKt.dropTable(db, "Activities");
            }
            if (oldVersion < 142) {
                SqliteUtilsKt.dropTable(db, "RetailerSpace");
                SqliteUtilsKt.dropTable(db, "AllRetailerSpaces");
            }
            if (oldVersion < 141) {
                SqliteUtilsKt.dropTable(db, "DetailedTransaction");
            }
            if (oldVersion < 140) {
                SqliteUtilsKt.dropTable(db, "ActivityTriggeredPayload");
            }
            if (oldVersion < 138) {
                SqliteUtilsKt.dropTable(db, "Announcements");
            }
            if (oldVersion < 137) {
                SqliteUtilsKt.dropTable(db, "ReferralCampaigns");
            }
            if (oldVersion < 134) {
                SqliteUtilsKt.dropTable(db, "DetailedTransaction");
            }
            if (oldVersion < 131) {
                SqliteUtilsKt.dropTable(db, "CompetitionEntries");
            }
            if (oldVersion < 128) {
                SqliteUtilsKt.dropTable(db, "EarnedInAppPurchase");
                SqliteUtilsKt.dropTable(db, "PrizeVouchers");
                SqliteUtilsKt.dropTable(db, "ActivityQualifiedEntryPayload");
                SqliteUtilsKt.dropTable(db, "ActivityEarnedPrizePayload");
                SqliteUtilsKt.dropTable(db, "ActivityEarnedPayload");
                SqliteUtilsKt.dropTable(db, "ActivityTriggeredPayload");
                SqliteUtilsKt.dropTable(db, "ActivityReversedPayload");
                SqliteUtilsKt.dropTable(db, "PurchasedLoyaltyStamps");
                SqliteUtilsKt.dropTable(db, "ActivitySharedVoucher");
                SqliteUtilsKt.dropTable(db, "PurchasedLoyalty");
                SqliteUtilsKt.dropTable(db, "ActivityEarnedStampsPayload");
                SqliteUtilsKt.dropTable(db, "ActivityEarnedThirdPartyPayload");
                SqliteUtilsKt.dropTable(db, "ActivityPurchasedPayload");
                SqliteUtilsKt.dropTable(db, "ActivityMediators");
                SqliteUtilsKt.dropTable(db, "Activities");
            }
            if (oldVersion < 121) {
                // InAppPurchase is also named under thresholds 156, 155 and 95, so very old
                // databases reach it from several blocks.
                SqliteUtilsKt.dropTable(db, "InAppPurchase");
                SqliteUtilsKt.dropTable(db, "Discount");
                SqliteUtilsKt.dropTable(db, "StampCard");
                SqliteUtilsKt.dropTable(db, "Voucher");
                // PointReward and Points are dropped in the same block, keeping rewards from
                // outliving the Points rows whose ids they store as pointsId.
                SqliteUtilsKt.dropTable(db, "PointReward");
                SqliteUtilsKt.dropTable(db, "Points");
            }
            if (oldVersion < 120) {
                SqliteUtilsKt.dropTable(db, "BrandAnnouncements");
                SqliteUtilsKt.dropTable(db, "Announcements");
            }
            // From here on, thresholds are not in descending order (99 before 101, and 144 and 145
            // at the end). Because every block is independent, each runs whenever oldVersion is
            // under its threshold, wherever it sits.
            if (oldVersion < 99) {
                SqliteUtilsKt.dropTable(db, "UserLocationTag");
            }
            if (oldVersion < 101) {
                SqliteUtilsKt.dropTable(db, "AllRetailerGroup");
                SqliteUtilsKt.dropTable(db, "RetailerGroup");
            }
            if (oldVersion < 98) {
                SqliteUtilsKt.dropTable(db, "AllRetailerSpaces");
                SqliteUtilsKt.dropTable(db, "RetailerSpace");
            }
            if (oldVersion < 95) {
                SqliteUtilsKt.dropTable(db, "Transactions");
                SqliteUtilsKt.dropTable(db, "StampCard");
                SqliteUtilsKt.dropTable(db, "InAppPurchase");
            }
            if (oldVersion < 93) {
                SqliteUtilsKt.dropTable(db, "DetailedTransaction");
                SqliteUtilsKt.dropTable(db, "TransactionItem");
            }
            if (oldVersion < 85) {
                SqliteUtilsKt.dropTable(db, "ContentFlag");
            }
            if (oldVersion < 83) {
                SqliteUtilsKt.dropTable(db, "NusCard");
            }
            if (oldVersion < 78) {
                SqliteUtilsKt.dropTable(db, "Balance");
            }
            // For example, oldVersion 143 runs both this block and the 145 block, plus every
            // earlier block with a threshold above 143.
            if (oldVersion < 144) {
                SqliteUtilsKt.dropTable(db, "RetailerLoyaltyStatsPayload");
            }
            if (oldVersion < 145) {
                SqliteUtilsKt.dropTable(db, "Articles");
                SqliteUtilsKt.dropTable(db, "Categories");
                SqliteUtilsKt.dropTable(db, "Tags");
            }
        }

        // this will recreate any table that no longer exists
        onCreate(db);
    }

    /**
     * Deletes all of the tables in the database
     *
     * @param db The database to delete tables in
     */
    public void createAllTables(@NotNull SQLiteDatabase db) {
        // Passes each listed name, in order, to SqliteUtilsKt.deleteTable and calls neither
        // onCreate nor any createTable. The list mixes current tables such as OrderingPartners and
        // SavedTokens with names that only onUpgrade still mentions, such as Balance and NusCard.
        // EarnedInAppPurchase, ActivityEarnedPayload, ActivityTriggeredPayload,
        // ActivityReversedPayload, PurchasedLoyaltyStamps, PurchasedLoyalty and PrizeVouchers each
        // appear twice.
        Intrinsics.checkParameterIsNotNull(db, "db");

        SqliteUtilsKt.deleteTable(db, "Voucher");
        SqliteUtilsKt.deleteTable(db, "Transactions");
        SqliteUtilsKt.deleteTable(db, "TransactionItem");
        SqliteUtilsKt.deleteTable(db, "TransactionPaymentDetails");
        SqliteUtilsKt.deleteTable(db, "DetailedTransaction");
        SqliteUtilsKt.deleteTable(db, "Balance");
        SqliteUtilsKt.deleteTable(db, "StampCard");
        SqliteUtilsKt.deleteTable(db, "InAppPurchase");
        SqliteUtilsKt.deleteTable(db, "UserLocationTag");
        SqliteUtilsKt.deleteTable(db, "PointReward");
        SqliteUtilsKt.deleteTable(db, "Points");
        SqliteUtilsKt.deleteTable(db, "Discount");
        SqliteUtilsKt.deleteTable(db, "NusCard");
        SqliteUtilsKt.deleteTable(db, "RetailerSpace");
        SqliteUtilsKt.deleteTable(db, "AllRetailerSpaces");
        SqliteUtilsKt.deleteTable(db, "StampsTransaction");
        SqliteUtilsKt.deleteTable(db, "StampsMain");
        SqliteUtilsKt.deleteTable(db, "AllRetailerGroup");
        SqliteUtilsKt.deleteTable(db, "RetailerGroup");
        SqliteUtilsKt.deleteTable(db, "Announcements");
        SqliteUtilsKt.deleteTable(db, "EarnedStamps");
        SqliteUtilsKt.deleteTable(db, "EarnedInAppPurchase");
        SqliteUtilsKt.deleteTable(db, "ActivityEarnedPayload");
        SqliteUtilsKt.deleteTable(db, "ActivityTriggeredPayload");
        SqliteUtilsKt.deleteTable(db, "ActivityReversedPayload");
        SqliteUtilsKt.deleteTable(db, "PurchasedLoyaltyStamps");
        SqliteUtilsKt.deleteTable(db, "PurchasedLoyalty");
        SqliteUtilsKt.deleteTable(db, "PrizeVouchers");
        SqliteUtilsKt.deleteTable(db, "EarnedInAppPurchase");
        SqliteUtilsKt.deleteTable(db, "ActivityEarnedPayload");
        SqliteUtilsKt.deleteTable(db, "ActivityTriggeredPayload");
        SqliteUtilsKt.deleteTable(db, "ActivityReversedPayload");
        SqliteUtilsKt.deleteTable(db, "PurchasedLoyaltyStamps");
        SqliteUtilsKt.deleteTable(db, "PurchasedLoyalty");
        SqliteUtilsKt.deleteTable(db, "PrizeVouchers");
        SqliteUtilsKt.deleteTable(db, "ActivityPurchasedPayload");
        SqliteUtilsKt.deleteTable(db, "ActivityEarnedPrizePayload");
        SqliteUtilsKt.deleteTable(db, "ActivityQualifiedEntryPayload");
        SqliteUtilsKt.deleteTable(db, "ActivityEarnedStampsPayload");
        SqliteUtilsKt.deleteTable(db, "ActivityEarnedThirdPartyPayload");
        SqliteUtilsKt.deleteTable(db, "ActivityMediators");
        SqliteUtilsKt.deleteTable(db, "Activities");
        SqliteUtilsKt.deleteTable(db, "CompetitionEntries");
        SqliteUtilsKt.deleteTable(db, "ActivitySharedVoucher");
        SqliteUtilsKt.deleteTable(db, "ReferralCampaigns");
        SqliteUtilsKt.deleteTable(db, "ActivityReferred");
        SqliteUtilsKt.deleteTable(db, "RetailerLoyaltyStatsPayload");
        SqliteUtilsKt.deleteTable(db, "Articles");
        SqliteUtilsKt.deleteTable(db, "Categories");
        SqliteUtilsKt.deleteTable(db, "Tags");
        SqliteUtilsKt.deleteTable(db, "Menu");
        SqliteUtilsKt.deleteTable(db, "SavedTokens");
        SqliteUtilsKt.deleteTable(db, "Memberships");
        SqliteUtilsKt.deleteTable(db, "Challenge");
        SqliteUtilsKt.deleteTable(db, "ChallengeGroup");
        SqliteUtilsKt.deleteTable(db, "SeasonMultiplier");
        SqliteUtilsKt.deleteTable(db, "ProductCode");
        SqliteUtilsKt.deleteTable(db, "ClaimedReward");
        SqliteUtilsKt.deleteTable(db, "SeasonReward");
        SqliteUtilsKt.deleteTable(db, "Season");
        SqliteUtilsKt.deleteTable(db, "OrderingPartners");
    }

    /**
     * Its private constructor leaves the static Companion field as the only instance.
     */
    public static final class Companion {
        private Companion() {}

        @NotNull
        public final YoyoSQLiteOpenHelper getInstance() {
            // The first call runs InstanceInitializer under Kotlin's default synchronized lazy
            // mode, so concurrent first callers get the same helper, and every later call returns
            // that helper.
            return instanceLazy.getValue();
        }
    }
}
