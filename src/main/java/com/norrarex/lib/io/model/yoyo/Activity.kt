/*
 * Models one activity record: an action performed by an actor on an entity, aimed at a target,
 * with an optional generator and payload. Each nested enum turns loose server text into a constant
 * and falls back to UNKNOWN when nothing matches. When an Activity is built, the action and the
 * types of the actor, entity and target are combined into activityType, and the referral and
 * voucher helpers depend on that value. The helpers also compare the user id kept in
 * SecurePreferences with the entity or target id. The object is Parcelable, and createFromParcel
 * must read fields in exactly the order writeToParcel writes them.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.norrarex.lib.YoyoSdk
import com.norrarex.lib.storage.SecurePreferences
import java.util.Locale

data class Activity(
    val id: Int?,
    val actor: ActivityMediator?,
    val action: ActionType,
    val entity: ActivityMediator?,
    val target: ActivityMediator?,
    val generator: ActivityMediator?,
    val payload: Payload?,
) : Parcelable {

    /**
     * serialisedName is the text that from() matches, and it can differ from the constant name.
     * For example, BASKET is stored as "USED BASKET", so the text "BASKET" alone resolves to
     * UNKNOWN.
     */
    enum class ActivityMediatorType(val serialisedName: String) : Parcelable {
        UNKNOWN(""),
        USER("USER"),
        RETAILER("RETAILER"),
        BASKET("USED BASKET"),
        VOUCHER("VOUCHER"),
        RULE_LOG("RULE LOG"),
        ENTRY("ENTRY"),
        USER_PRIZE("USER PRIZE"),
        TRANSACTION("TRANSACTION"),
        COMPETITION("COMPETITION"),
        MERGE_LOYALTY_ENTRY("MERGE LOYALTY ENTRY");

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Parcels carry the constant name, not serialisedName, so the valueOf call in CREATOR
            // can read it back.
            parcel.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ActivityMediatorType> = object : Parcelable.Creator<ActivityMediatorType> {
                override fun createFromParcel(source: Parcel): ActivityMediatorType {
                    // The !! throws if the parcel holds a null string, and valueOf throws on any
                    // name that is not a constant.
                    return valueOf(source.readString()!!)
                }

                override fun newArray(size: Int): Array<ActivityMediatorType?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Lookup table keyed by serialisedName, filled once in the init block below from every
             * constant.
             */
            private val map = HashMap<String, ActivityMediatorType>()

            init {
                values().forEach {
                    map[it.serialisedName] = it
                }
            }

            fun from(text: String?): ActivityMediatorType {
                // Upper-casing with a fixed locale makes "used basket" resolve to BASKET. Null
                // text, or text that is not in the map, yields UNKNOWN.
                return map[text?.uppercase(Locale.UK)] ?: UNKNOWN
            }
        }
    }

    enum class ActionType : Parcelable {
        UNKNOWN,
        PURCHASED,
        EARNED,
        TRIGGERED,
        REVERSED,
        QUALIFIED,
        SHARED,
        REFERRED,
        COMPLETEDREFERRAL,
        TRANSFERRED;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ActionType> = object : Parcelable.Creator<ActionType> {
                override fun createFromParcel(source: Parcel): ActionType {
                    return valueOf(source.readString()!!)
                }

                override fun newArray(size: Int): Array<ActionType?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Keyed by the constant name itself, not by a separate serialised form.
             */
            private val map = HashMap<String, ActionType>()

            init {
                values().forEach {
                    map[it.name] = it
                }
            }

            fun from(text: String?): ActionType {
                // Spaces are removed before upper-casing, so "completed referral" becomes
                // "COMPLETEDREFERRAL" and matches. A null text gives a null key, which resolves to
                // UNKNOWN.
                val key = text?.replace(" ", "")?.uppercase(Locale.UK)
                return map[key] ?: UNKNOWN
            }
        }
    }

    enum class InAppPurchaseType : Parcelable {
        UNKNOWN,
        BULK_BUY,
        SINGLE_PURCHASE,
        FREEBIE,
        SPONSORED_REWARDS,
        TICKET,
        SEASON_TICKET;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InAppPurchaseType> = object : Parcelable.Creator<InAppPurchaseType> {
                override fun createFromParcel(source: Parcel): InAppPurchaseType {
                    return valueOf(source.readString()!!)
                }

                override fun newArray(size: Int): Array<InAppPurchaseType?> {
                    return arrayOfNulls(size)
                }
            }

            private val map = HashMap<String, InAppPurchaseType>()

            init {
                values().forEach {
                    map[it.name] = it
                }
            }

            fun from(text: String?): InAppPurchaseType {
                // Unlike ActionType.from, spaces are kept. "bulk_buy" resolves to BULK_BUY, but
                // "bulk buy" becomes "BULK BUY" and resolves to UNKNOWN.
                return map[text?.uppercase(Locale.UK)] ?: UNKNOWN
            }
        }
    }

    enum class ActivityType : Parcelable {
        UNKNOWN, PURCHASED_BASKET, EARNED_VOUCHER, EARNED_PRIZE, QUALIFIED_ENTRY, TRIGGERED_RULE_LOG, REVERSED_BASKET, SHARED_VOUCHER, REFERRED_USER, COMPLETED_REFERRAL, TRANSFERRED_RETAILER_LOYALTY_STATS;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ActivityType> = object : Parcelable.Creator<ActivityType> {
                override fun createFromParcel(parcel: Parcel): ActivityType {
                    return valueOf(parcel.readString()!!)
                }

                override fun newArray(i: Int): Array<ActivityType?> {
                    return arrayOfNulls(i)
                }
            }

            /**
             * The result is the first matching four-part pattern. Every pattern needs a USER
             * actor, and every target is RETAILER except SHARED_VOUCHER, whose target is USER.
             * EARNED splits on the entity type: (EARNED, USER, USER_PRIZE, RETAILER) gives
             * EARNED_PRIZE, while a VOUCHER entity gives EARNED_VOUCHER. Any combination not
             * listed returns UNKNOWN.
             */
            fun from(actionType: ActionType, actorType: ActivityMediatorType, entityType: ActivityMediatorType, targetType: ActivityMediatorType): ActivityType {
                if (actionType == ActionType.PURCHASED && actorType == ActivityMediatorType.USER && entityType == ActivityMediatorType.BASKET && targetType == ActivityMediatorType.RETAILER) {
                    return PURCHASED_BASKET
                } else if (actionType == ActionType.REVERSED && actorType == ActivityMediatorType.USER && entityType == ActivityMediatorType.BASKET && targetType == ActivityMediatorType.RETAILER) {
                    return REVERSED_BASKET
                } else if (actionType == ActionType.TRIGGERED && actorType == ActivityMediatorType.USER && entityType == ActivityMediatorType.RULE_LOG && targetType == ActivityMediatorType.RETAILER) {
                    return TRIGGERED_RULE_LOG
                } else if (actionType == ActionType.QUALIFIED && actorType == ActivityMediatorType.USER && entityType == ActivityMediatorType.ENTRY && targetType == ActivityMediatorType.RETAILER) {
                    return QUALIFIED_ENTRY
                } else if (actionType == ActionType.EARNED && actorType == ActivityMediatorType.USER && entityType == ActivityMediatorType.VOUCHER && targetType == ActivityMediatorType.RETAILER) {
                    return EARNED_VOUCHER
                } else if (actionType == ActionType.EARNED && actorType == ActivityMediatorType.USER && entityType == ActivityMediatorType.USER_PRIZE && targetType == ActivityMediatorType.RETAILER) {
                    return EARNED_PRIZE
                } else if (actionType == ActionType.SHARED && actorType == ActivityMediatorType.USER && entityType == ActivityMediatorType.VOUCHER && targetType == ActivityMediatorType.USER) {
                    return SHARED_VOUCHER
                } else if (actionType == ActionType.REFERRED && actorType == ActivityMediatorType.USER && entityType == ActivityMediatorType.USER && targetType == ActivityMediatorType.RETAILER) {
                    return REFERRED_USER
                } else if (actionType == ActionType.COMPLETEDREFERRAL && actorType == ActivityMediatorType.USER && entityType == ActivityMediatorType.USER && targetType == ActivityMediatorType.RETAILER) {
                    return COMPLETED_REFERRAL
                } else if (actionType == ActionType.TRANSFERRED && actorType == ActivityMediatorType.USER && entityType == ActivityMediatorType.MERGE_LOYALTY_ENTRY && targetType == ActivityMediatorType.RETAILER) {
                    return TRANSFERRED_RETAILER_LOYALTY_STATS
                }

                return UNKNOWN
            }
        }
    }

    /**
     * Derived once, when the object is constructed. A null mediator counts as UNKNOWN type, so the
     * whole result becomes UNKNOWN. The property is declared in the body, so it is left out of
     * equals, hashCode, toString and the parcel. copy() and createFromParcel recompute it through
     * the constructor.
     */
    val activityType: ActivityType = ActivityType.from(action,
        actor?.type ?: ActivityMediatorType.UNKNOWN,
        entity?.type ?: ActivityMediatorType.UNKNOWN,
        target?.type ?: ActivityMediatorType.UNKNOWN)

    /**
     * Returns null for any activity that is not a referral, which the four referral helpers below
     * treat as false. For a referral, it returns true only when the stored user id equals the
     * entity's id, because in both referral patterns the entity is the referred USER.
     */
    fun didReceiveReferral(): Boolean? {
        if (activityType == ActivityType.REFERRED_USER || activityType == ActivityType.COMPLETED_REFERRAL) {
            val userId = YoyoSdk.getAppContext().let { SecurePreferences.getInstance(it).userId }
            // No stored user id means the referral was not received
            return userId != null && userId.toInt() == this.entity?.id
        }

        return null
    }

    fun didReceiveVoucher(): Boolean? {
        if (activityType == ActivityType.SHARED_VOUCHER) {
            // Read fresh on every call, so the answer follows whichever user is currently stored.
            val userId = YoyoSdk.getAppContext().let { SecurePreferences.getInstance(it).userId }
            // For SHARED_VOUCHER the target is the receiving USER, so the target id is compared
            // here instead of the entity id.
            return userId != null && userId.toInt() == this.target?.id
        }

        return null
    }

    /**
     * A referral is hidden unless the current user is on a side that carries a reward type. For
     * example, a REFERRED_USER whose entity is someone else, with no referrer reward type in the
     * payload, returns true. Non-referral types are never hidden.
     */
    fun isActivityHiddenReferral(): Boolean {
        return when (activityType) {
            ActivityType.REFERRED_USER -> {
                !(isActivityReferredAndUserReceivedReferral() || isActivityReferredAndUserSentReferral())
            }
            ActivityType.COMPLETED_REFERRAL -> {
                !(isActivityCompletedReferralAndUserReceivedReferral() || isActivityCompletedReferralAndUserSentReferral())
            }

            else -> {
                false
            }
        }
    }

    /**
     * True only when the current user is not the referred entity and the payload names a referrer
     * reward type. The cast requires payload to be null or a ReferralPayload. A null result from
     * didReceiveReferral falls into the else branch and gives false.
     */
    fun isActivityReferredAndUserSentReferral(): Boolean {
        return when (didReceiveReferral()) {
            false -> {
                (payload as ReferralPayload?)?.rewards?.referrer?.type != null
            }

            else -> {
                false
            }
        }
    }

    /**
     * Same test as the referred variant, but it checks the referee reward type instead of the
     * referrer.
     */
    fun isActivityCompletedReferralAndUserSentReferral(): Boolean {
        return when (didReceiveReferral()) {
            false -> {
                (payload as ReferralPayload?)?.rewards?.referee?.type != null
            }

            else -> {
                false
            }
        }
    }

    /**
     * True only when the current user is the referred entity and the payload has a referrer reward
     * type.
     */
    fun isActivityCompletedReferralAndUserReceivedReferral(): Boolean {
        return when (didReceiveReferral()) {
            true -> {
                (payload as ReferralPayload?)?.rewards?.referrer?.type != null
            }

            else -> {
                false
            }
        }
    }

    /**
     * True only when the current user is the referred entity and the payload has a referee reward
     * type.
     */
    fun isActivityReferredAndUserReceivedReferral(): Boolean {
        return when (didReceiveReferral()) {
            true -> {
                (payload as ReferralPayload?)?.rewards?.referee?.type != null
            }

            else -> {
                false
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order is id, actor, action, entity, target, generator, payload. Each nullable
     * field except payload is preceded by an int flag, 1 for present and 0 for absent. The action
     * is written as its constant name, and activityType is not written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id != null) {
            dest.writeInt(1)
            dest.writeInt(id)
        } else {
            dest.writeInt(0)
        }

        if (actor != null) {
            dest.writeInt(1)
            actor.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(action.name)

        if (entity != null) {
            dest.writeInt(1)
            entity.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        if (target != null) {
            dest.writeInt(1)
            target.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        if (generator != null) {
            dest.writeInt(1)
            generator.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        // writeParcelable records null itself, along with the payload's class name, so no presence
        // flag is needed here.
        dest.writeParcelable(payload, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Activity> = object : Parcelable.Creator<Activity> {
            // Reads the fields in the same order as writeToParcel. Any nonzero flag means a value
            // follows, and reading out of order would misalign every later field.
            override fun createFromParcel(source: Parcel): Activity {
                val id = if (source.readInt() != 0) {
                    source.readInt()
                } else {
                    null
                }

                val actor = if (source.readInt() != 0) {
                    ActivityMediator.CREATOR.createFromParcel(source)
                } else {
                    null
                }

                // Throws if the stored name is null or is not an ActionType constant.
                val action = ActionType.valueOf(source.readString()!!)

                val entity = if (source.readInt() != 0) {
                    ActivityMediator.CREATOR.createFromParcel(source)
                } else {
                    null
                }

                val target = if (source.readInt() != 0) {
                    ActivityMediator.CREATOR.createFromParcel(source)
                } else {
                    null
                }

                val generator = if (source.readInt() != 0) {
                    ActivityMediator.CREATOR.createFromParcel(source)
                } else {
                    null
                }

                // This class's classloader is used to resolve whatever concrete Payload class was
                // written.
                val payload = source.readParcelable<Payload>(Activity::class.java.classLoader)

                // Building through the constructor recomputes activityType from the restored
                // action and mediators.
                return Activity(id, actor, action, entity, target, generator, payload)
            }

            override fun newArray(size: Int): Array<Activity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
