/*
 * Persists Activity records into the Activities SQLite table, storing each activity's four
 * mediators and its single type-specific payload in other tables and keeping only their row ids
 * here. insertAll writes a whole batch inside one transaction: mediators first, then the payload
 * chosen by activityType, then the activity row built by buildContentValues and written by
 * insertRow. readRow reverses this by loading the mediators by id, rebuilding the activity type
 * from the stored action and the mediator types, and fetching the payload from the matching
 * column. The choice of payload column in buildContentValues and readRow must stay in step, since
 * each type reads back only the column it was written to. The single-item insert and
 * toContentValues throw, so rows are written through insertAll.
 */
package com.norrarex.lib.database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.norrarex.lib.io.model.yoyo.Activity
import com.norrarex.lib.io.model.yoyo.ActivityMediator
import com.norrarex.lib.io.model.yoyo.EarnedPrizePayload
import com.norrarex.lib.io.model.yoyo.EarnedVoucherPayload
import com.norrarex.lib.io.model.yoyo.Payload
import com.norrarex.lib.io.model.yoyo.PurchasedPayload
import com.norrarex.lib.io.model.yoyo.QualifiedEntryPayload
import com.norrarex.lib.io.model.yoyo.ReferralPayload
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStatsPayload
import com.norrarex.lib.io.model.yoyo.ReversedPayload
import com.norrarex.lib.io.model.yoyo.SharedVoucherPayload
import com.norrarex.lib.io.model.yoyo.TriggeredPayload

/**
 * The base class receives the table name "Activities" and the column list; createTableSql is
 * overridden to wrap those columns with the primary key and the foreign keys.
 */
object ActivityTable : DatabaseTable<Activity>("Activities", ActivityColumns.getAllColumns()) {

    /**
     * Throws unconditionally because an activity row needs ids of rows written to other tables
     * first; insertAll and insertRow are the write paths.
     */
    override fun insert(db: SQLiteDatabase, id: Long?, t: Activity): Long = throw AssertionError()

    override fun createTableSql(table: String,
                                columns: Array<ColumnDef>): String {
        // The id column is added here rather than through ActivityColumns, so allColumns holds
        // only the non-key columns; each entry is then appended as ", name type", e.g. ", actorId
        // INT".
        var sqlString = "CREATE TABLE IF NOT EXISTS $table (id INT PRIMARY KEY"

        columns.forEach {
            sqlString += ", ${it.name} ${it.type}"
        }

        // Each mediator column and each payload column points at the id of its own table; both
        // referral columns point at ActivityReferred because REFERRED_USER and COMPLETED_REFERRAL
        // payloads go into the same table.
        sqlString += ", FOREIGN KEY (${ActivityColumns.getActorIdColumn().name}) REFERENCES ActivityMediators(id)" +
                ", FOREIGN KEY (${ActivityColumns.getEntityIdColumn().name}) REFERENCES ActivityMediators(id)" +
                ", FOREIGN KEY (${ActivityColumns.getTargetIdColumn().name}) REFERENCES ActivityMediators(id)" +
                ", FOREIGN KEY (${ActivityColumns.getGeneratorIdColumn().name}) REFERENCES ActivityMediators(id)" +

                ", FOREIGN KEY (${ActivityColumns.getPurchasePayloadIdColumn().name}) REFERENCES ActivityPurchasedPayload(id)" +
                ", FOREIGN KEY (${ActivityColumns.getEarnedVoucherPayloadIdColumn().name}) REFERENCES ActivityEarnedPayload(id)" +
                ", FOREIGN KEY (${ActivityColumns.getTriggerRulePayloadIdColumn().name}) REFERENCES ActivityTriggeredPayload(id)" +
                ", FOREIGN KEY (${ActivityColumns.getReversedBasketPayloadIdColumn().name}) REFERENCES ActivityReversedPayload(id)" +
                ", FOREIGN KEY (${ActivityColumns.getQualifiedEntryPayloadIdColumn().name}) REFERENCES ActivityQualifiedEntryPayload(id)" +
                ", FOREIGN KEY (${ActivityColumns.getEarnedPrizePayloadIdColumn().name}) REFERENCES ActivityEarnedPrizePayload(id)" +
                ", FOREIGN KEY (${ActivityColumns.getSharedVoucherPayloadIdColumn().name}) REFERENCES ActivitySharedVoucher(id)" +
                ", FOREIGN KEY (${ActivityColumns.getReferralPayloadIdColumn().name}) REFERENCES ActivityReferred(id)" +
                ", FOREIGN KEY (${ActivityColumns.getCompletedReferralPayloadIdColumn().name}) REFERENCES ActivityReferred(id)" +
                ", FOREIGN KEY (${ActivityColumns.getRetailerLoyaltyPayloadIdColumn().name}) REFERENCES RetailerLoyaltyStatsPayload(id)" +
                ")"

        return sqlString
    }


    /**
     * The id argument is not read; every activity takes its primary key from activity.id inside
     * buildContentValues.
     */
    override fun insertAll(db: SQLiteDatabase, id: Long?, items: List<Activity>) {
        // One transaction covers every item, so the mediator, payload and activity rows of the
        // whole list are committed together or not at all.
        db.beginTransaction()

        try {

            items.forEach { activity ->
                val actorId: Long? = ActivityMediatorTable.instance.insertOrNull(db, null, activity.actor)
                val entityId: Long? = ActivityMediatorTable.instance.insertOrNull(db, null, activity.entity)
                val targetId: Long? = ActivityMediatorTable.instance.insertOrNull(db, null, activity.target)
                val generatorId: Long? = ActivityMediatorTable.instance.insertOrNull(db, null, activity.generator)

                val payloadId: Long?

                payloadId = when (activity.activityType) {
                    Activity.ActivityType.PURCHASED_BASKET -> PurchasedPayloadTable.INSTANCE.insertOrNull(db, null, activity.payload as PurchasedPayload)
                    Activity.ActivityType.EARNED_VOUCHER -> ActivityEarnedPayloadTable.INSTANCE.insertOrNull(db, null, activity.payload as EarnedVoucherPayload)
                    Activity.ActivityType.TRIGGERED_RULE_LOG -> ActivityTriggeredPayloadTable.INSTANCE.insertOrNull(db, null, activity.payload as TriggeredPayload)
                    Activity.ActivityType.REVERSED_BASKET -> ReversedPayloadTable.instance.insertOrNull(db, null, activity.payload as ReversedPayload)
                    Activity.ActivityType.QUALIFIED_ENTRY -> QualifiedEntryTable.instance.insertOrNull(db, null, activity.payload as QualifiedEntryPayload)
                    Activity.ActivityType.EARNED_PRIZE -> ActivityEarnedPrizePayloadTable.INSTANCE.insertOrNull(db, null, activity.payload as EarnedPrizePayload)
                    Activity.ActivityType.SHARED_VOUCHER -> SharedVoucherTable.INSTANCE.insertOrNull(db, null, activity.payload as SharedVoucherPayload)
                    Activity.ActivityType.REFERRED_USER -> ReferredActivityTable.instance.insertOrNull(db, null, activity.payload as ReferralPayload)
                    // Same payload table as REFERRED_USER; the two differ only in the column
                    // buildContentValues puts the id in.
                    Activity.ActivityType.COMPLETED_REFERRAL -> ReferredActivityTable.instance.insertOrNull(db, null, activity.payload as ReferralPayload)
                    Activity.ActivityType.TRANSFERRED_RETAILER_LOYALTY_STATS -> RetailerLoyaltyStatsTable.instance.insertOrNull(db, null, activity.payload as RetailerLoyaltyStatsPayload)
                    else -> null
                }

                // Runs after the mediator and payload inserts because it needs their ids.
                ActivityTable.insertRow(db, actorId, entityId, targetId, generatorId, payloadId, activity)
            }
            // Reached only if every item succeeded; without this call endTransaction rolls
            // everything back.
            db.setTransactionSuccessful() // This commits the transaction if there were no exceptions

        } catch (e: Exception) {
            // The exception is logged and swallowed, so the caller gets no signal that the batch
            // was discarded.
            Log.w("SQLite", e)

        } finally {
            // In finally so the transaction is closed whether it commits or rolls back.
            db.endTransaction()
        }

    }

    /***********************************
     * Column Names                     *
     ************************************/

    private object ActivityColumns {

        private val activityIdColumn: ColumnDef = ColumnDef("activityId", "INT")
        private val actorIdColumn: ColumnDef = ColumnDef("actorId", "INT")
        private val actionColumn: ColumnDef = ColumnDef("action", "TEXT")
        private val entityIdColumn: ColumnDef = ColumnDef("entityId", "INT")
        private val targetIdColumn: ColumnDef = ColumnDef("targetId", "INT")
        private val generatorIdColumn: ColumnDef = ColumnDef("generatorId", "INT")

        private val purchasePayloadIdColumn: ColumnDef = ColumnDef("purchasePayloadId", "INT")
        private val earnedVoucherPayloadIdColumn: ColumnDef = ColumnDef("earnedVoucherPayloadId", "INT")
        private val earnedPrizePayloadIdColumn: ColumnDef = ColumnDef("earnedPrizePayloadId", "INT")
        private val qualifiedEntryPayloadIdColumn: ColumnDef = ColumnDef("qualifiedEntryPayloadId", "INT")
        private val triggerRulePayloadIdColumn: ColumnDef = ColumnDef("triggerRulePayloadId", "INT")
        private val reversedBasketPayloadIdColumn: ColumnDef = ColumnDef("reversedBasketPayloadId", "INT")
        private val sharedVoucherPayloadIdColumn: ColumnDef = ColumnDef("sharedVoucherPayloadId", "INT")
        private val referralPayloadIdColumn: ColumnDef = ColumnDef("referralPayloadId", "INT")
        private val completedReferralPayloadIdColumn: ColumnDef = ColumnDef("completedReferralPayloadId", "INT")
        private val retailerLoyaltyPayloadIdColumn: ColumnDef = ColumnDef("retailerLoyaltyPayloadId", "INT")

        /**
         * This order sets the column order of the created table, after the id column that
         * createTableSql adds itself.
         */
        private val allColumns = arrayOf(
                activityIdColumn,
                actorIdColumn,
                actionColumn,
                entityIdColumn,
                targetIdColumn,
                generatorIdColumn,
                purchasePayloadIdColumn,
                earnedVoucherPayloadIdColumn,
                earnedPrizePayloadIdColumn,
                qualifiedEntryPayloadIdColumn,
                triggerRulePayloadIdColumn,
                reversedBasketPayloadIdColumn,
                sharedVoucherPayloadIdColumn,
                referralPayloadIdColumn,
                completedReferralPayloadIdColumn,
                retailerLoyaltyPayloadIdColumn
        )

        fun getAllColumns(): Array<ColumnDef> {
            return allColumns
        }

        fun getActorIdColumn(): ColumnDef {
            return actorIdColumn
        }

        fun getActionColumn(): ColumnDef {
            return actionColumn
        }

        fun getEntityIdColumn(): ColumnDef {
            return entityIdColumn
        }

        fun getTargetIdColumn(): ColumnDef {
            return targetIdColumn
        }

        fun getGeneratorIdColumn(): ColumnDef {
            return generatorIdColumn
        }

        fun getPurchasePayloadIdColumn(): ColumnDef {
            return purchasePayloadIdColumn
        }

        fun getEarnedVoucherPayloadIdColumn(): ColumnDef {
            return earnedVoucherPayloadIdColumn
        }

        fun getEarnedPrizePayloadIdColumn(): ColumnDef {
            return earnedPrizePayloadIdColumn
        }

        fun getQualifiedEntryPayloadIdColumn(): ColumnDef {
            return qualifiedEntryPayloadIdColumn
        }

        fun getTriggerRulePayloadIdColumn(): ColumnDef {
            return triggerRulePayloadIdColumn
        }

        fun getReversedBasketPayloadIdColumn(): ColumnDef {
            return reversedBasketPayloadIdColumn
        }

        fun getSharedVoucherPayloadIdColumn(): ColumnDef {
            return sharedVoucherPayloadIdColumn
        }

        fun getReferralPayloadIdColumn(): ColumnDef {
            return referralPayloadIdColumn
        }

        fun getCompletedReferralPayloadIdColumn(): ColumnDef {
            return completedReferralPayloadIdColumn
        }

        fun getRetailerLoyaltyPayloadIdColumn(): ColumnDef {
            return retailerLoyaltyPayloadIdColumn
        }
    }

    /***********************************
     * Operations                       *
     ************************************/

    override fun readRow(cursor: Cursor): Activity? {
        // Stays UNKNOWN, with every mediator and the payload left null, when the cursor has no
        // rows.
        var type: Activity.ActionType = Activity.ActionType.UNKNOWN
        // readRow reads the cursor's current position and never moves it; a non-zero row count is
        // the only check before reading columns.
        val isController = cursor.count != 0

        var payload: Payload? = null

        var actor: ActivityMediator? = null
        var entity: ActivityMediator? = null
        var target: ActivityMediator? = null
        var generator: ActivityMediator? = null

        if (isController) {
            val action = cursor.getString(ActivityColumns.getActionColumn().name)
            // Each mediator is fetched by its stored id with a separate findFirstById call, so one
            // activity costs up to four lookups plus one for the payload.
            actor = ActivityMediatorTable.instance.findFirstById(cursor.getLong(ActivityColumns.getActorIdColumn().name))
            entity = ActivityMediatorTable.instance.findFirstById(cursor.getLong(ActivityColumns.getEntityIdColumn().name))
            target = ActivityMediatorTable.instance.findFirstById(cursor.getLong(ActivityColumns.getTargetIdColumn().name))
            generator = ActivityMediatorTable.instance.findFirstById(cursor.getLong(ActivityColumns.getGeneratorIdColumn().name))

            // Parses back the action string that buildContentValues stored as the enum name.
            type = Activity.ActionType.from(action)
            // The activity type is not stored; it is rebuilt from the action plus the actor,
            // entity and target types, with UNKNOWN for a missing mediator, and the generator
            // takes no part.
            val activityType = Activity.ActivityType.from(type,
                    actor?.type ?: Activity.ActivityMediatorType.UNKNOWN,
                    entity?.type ?: Activity.ActivityMediatorType.UNKNOWN,
                    target?.type ?: Activity.ActivityMediatorType.UNKNOWN)


            // Each branch reads only the column buildContentValues fills for that type, so the
            // rebuilt type must equal the one used at write time for the payload to be found.
            when (activityType) {
                Activity.ActivityType.PURCHASED_BASKET -> payload = PurchasedPayloadTable.INSTANCE.findFirstById(cursor.getLong(ActivityColumns.getPurchasePayloadIdColumn().name))
                Activity.ActivityType.EARNED_VOUCHER -> payload = ActivityEarnedPayloadTable.INSTANCE.findFirstById(cursor.getLong(ActivityColumns.getEarnedVoucherPayloadIdColumn().name))
                Activity.ActivityType.TRIGGERED_RULE_LOG -> payload = ActivityTriggeredPayloadTable.INSTANCE.findFirstById(cursor.getLong(ActivityColumns.getTriggerRulePayloadIdColumn().name))
                Activity.ActivityType.REVERSED_BASKET -> payload = ReversedPayloadTable.instance.findFirstById(cursor.getLong(ActivityColumns.getReversedBasketPayloadIdColumn().name))
                Activity.ActivityType.QUALIFIED_ENTRY -> payload = QualifiedEntryTable.instance.findFirstById(cursor.getLong(ActivityColumns.getQualifiedEntryPayloadIdColumn().name))
                Activity.ActivityType.EARNED_PRIZE -> payload = ActivityEarnedPrizePayloadTable.INSTANCE.findFirstById(cursor.getLong(ActivityColumns.getEarnedPrizePayloadIdColumn().name))
                Activity.ActivityType.SHARED_VOUCHER -> payload = SharedVoucherTable.INSTANCE.findFirstById(cursor.getLong(ActivityColumns.getSharedVoucherPayloadIdColumn().name))
                Activity.ActivityType.REFERRED_USER -> payload = ReferredActivityTable.instance.findFirstById(cursor.getLong(ActivityColumns.getReferralPayloadIdColumn().name))
                Activity.ActivityType.COMPLETED_REFERRAL -> payload = ReferredActivityTable.instance.findFirstById(cursor.getLong(ActivityColumns.getCompletedReferralPayloadIdColumn().name))
                Activity.ActivityType.TRANSFERRED_RETAILER_LOYALTY_STATS -> payload = RetailerLoyaltyStatsTable.instance.findFirstById(cursor.getLong(ActivityColumns.getRetailerLoyaltyPayloadIdColumn().name))
                else -> {
                }
            }


        }

        // The result carries the ActionType; the rebuilt ActivityType served only to pick the
        // payload column.
        return Activity(cursor.getInt("id"), actor, type, entity, target, generator, payload)
    }

    /**
     * Writes one activity row from ids already produced for its mediators and payload.
     */
    fun insertRow(db: SQLiteDatabase,
                  actorId: Long?,
                  entityId: Long?,
                  targetId: Long?,
                  generatorId: Long?,
                  payloadId: Long?,
                  t: Activity): Long {
        // CONFLICT_REPLACE deletes any existing row with the same id and inserts the new one, so
        // columns not set in the new values, such as a different payload column, end up null; the
        // return is the new row id, or -1 on failure.
        return db.insertWithOnConflict(tableName, null, buildContentValues(t, actorId, entityId, targetId, generatorId, payloadId), SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Throws like insert, since the row cannot be built without the related ids;
     * buildContentValues takes its place.
     */
    override fun toContentValues(t: Activity, id: Long?): ContentValues {
        throw AssertionError()
    }

    /**
     * Fills id, action and the four mediator ids, then puts payloadId into exactly one payload
     * column chosen by activityType.
     */
    fun buildContentValues(activity: Activity,
                           actorId: Long?,
                           entityId: Long?,
                           targetId: Long?,
                           generatorId: Long?,
                           payloadId: Long?): ContentValues {
        val cv = ContentValues()
        cv.put("id", activity.id)
        cv.put(ActivityColumns.getActorIdColumn().name, actorId)
        // Stored as the enum name so readRow can turn it back with ActionType.from.
        cv.put(ActivityColumns.getActionColumn().name, activity.action.name)
        cv.put(ActivityColumns.getEntityIdColumn().name, entityId)
        cv.put(ActivityColumns.getTargetIdColumn().name, targetId)
        cv.put(ActivityColumns.getGeneratorIdColumn().name, generatorId)


        // Types without a branch leave every payload column unset; REFERRED_USER puts its id in
        // referralPayloadId while COMPLETED_REFERRAL uses completedReferralPayloadId, although
        // both ids come from the same table.
        when (activity.activityType) {
            Activity.ActivityType.QUALIFIED_ENTRY -> cv.put(ActivityColumns.getQualifiedEntryPayloadIdColumn().name, payloadId)
            Activity.ActivityType.PURCHASED_BASKET -> cv.put(ActivityColumns.getPurchasePayloadIdColumn().name, payloadId)
            Activity.ActivityType.EARNED_VOUCHER -> cv.put(ActivityColumns.getEarnedVoucherPayloadIdColumn().name, payloadId)
            Activity.ActivityType.TRIGGERED_RULE_LOG -> cv.put(ActivityColumns.getTriggerRulePayloadIdColumn().name, payloadId)
            Activity.ActivityType.REVERSED_BASKET -> cv.put(ActivityColumns.getReversedBasketPayloadIdColumn().name, payloadId)
            Activity.ActivityType.EARNED_PRIZE -> cv.put(ActivityColumns.getEarnedPrizePayloadIdColumn().name, payloadId)
            Activity.ActivityType.SHARED_VOUCHER -> cv.put(ActivityColumns.getSharedVoucherPayloadIdColumn().name, payloadId)
            Activity.ActivityType.REFERRED_USER -> cv.put(ActivityColumns.getReferralPayloadIdColumn().name, payloadId)
            Activity.ActivityType.COMPLETED_REFERRAL -> cv.put(ActivityColumns.getCompletedReferralPayloadIdColumn().name, payloadId)
            Activity.ActivityType.TRANSFERRED_RETAILER_LOYALTY_STATS -> cv.put(ActivityColumns.getRetailerLoyaltyPayloadIdColumn().name, payloadId)
            else -> {
            }
        }

        return cv
    }
}
