/*
 * Gson deserializer that builds an Activity from an activity-feed JSON object. deserialize reads
 * the action string and the actor, entity and target mediators, derives an ActivityType from those
 * four values, and then uses that type to choose which payload parser reads the nested payload
 * object. The generator mediator and the numeric id are read as well but do not affect the type.
 * Missing parts become null instead of failing.
 */
package com.norrarex.lib.io.webservice.gson.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.ActivityMediator;
import com.norrarex.lib.io.model.yoyo.EarnedPrizePayload;
import com.norrarex.lib.io.model.yoyo.EarnedVoucherPayload;
import com.norrarex.lib.io.model.yoyo.Payload;
import com.norrarex.lib.io.model.yoyo.PurchasedPayload;
import com.norrarex.lib.io.model.yoyo.QualifiedEntryPayload;
import com.norrarex.lib.io.model.yoyo.ReferralPayload;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStatsPayload;
import com.norrarex.lib.io.model.yoyo.ReversedPayload;
import com.norrarex.lib.io.model.yoyo.SharedVoucherPayload;
import com.norrarex.lib.io.model.yoyo.TriggeredPayload;

import java.lang.reflect.Type;

public final class ActivityDeserializer implements JsonDeserializer<Activity> {

    /**
     * Reads the nested object under key str as a mediator made of a type string and an integer id;
     * returns null when the parent is null or getJsonObjectOrNull finds nothing under that key.
     */
    private final ActivityMediator parseMediator(String str, JsonObject jsonObject) {
        JsonObject jsonObjectOrNull;
        if (!(jsonObject == null || (jsonObjectOrNull = JsonObjectUtilsKt.getJsonObjectOrNull(jsonObject, str)) == null)) {
            Integer id = null;
            JsonElement typeElement = jsonObjectOrNull.get("type");
            String asStringOrNull = typeElement == null ? null : JsonElementUtilsKt.asStringOrNull(typeElement);
            // A missing type key passes null to from, and a missing id key leaves id null, so an
            // empty object {} still yields a mediator, with whatever type from(null) returns and a
            // null id.
            Activity.ActivityMediatorType mediatorType = Activity.ActivityMediatorType.Companion.from(asStringOrNull);
            JsonElement idElement = jsonObjectOrNull.get("id");
            if (idElement != null) {
                id = JsonElementUtilsKt.asIntOrNull(idElement);
            }
            return new ActivityMediator(mediatorType, id);
        }
        return null;
    }

    /**
     * Sends the payload object to the parser that matches activityType; returns null when there is
     * no payload object or the type has no parser.
     */
    private final Payload parsePayload(Activity.ActivityType activityType, JsonObject jsonObject) {
        JsonObject jsonObjectOrNull;
        if (jsonObject == null || (jsonObjectOrNull = JsonObjectUtilsKt.getJsonObjectOrNull(jsonObject, "payload")) == null) {
            return null;
        }
        switch (activityType) {
            case PURCHASED_BASKET:
                return PurchasedPayload.Companion.fromJson$lib_yoyogoProductionRelease(jsonObjectOrNull);
            case EARNED_VOUCHER:
                return EarnedVoucherPayload.Companion.fromJson$lib_yoyogoProductionRelease(jsonObjectOrNull);
            case EARNED_PRIZE:
                return EarnedPrizePayload.Companion.fromJson$lib_yoyogoProductionRelease(jsonObjectOrNull);
            case QUALIFIED_ENTRY:
                return QualifiedEntryPayload.Companion.fromJson$lib_yoyogoProductionRelease(jsonObjectOrNull);
            case TRIGGERED_RULE_LOG:
                return TriggeredPayload.Companion.fromJson$lib_yoyogoProductionRelease(jsonObjectOrNull);
            case REVERSED_BASKET:
                return ReversedPayload.Companion.fromJson$lib_yoyogoProductionRelease(jsonObjectOrNull);
            case SHARED_VOUCHER:
                return SharedVoucherPayload.Companion.fromJson$lib_yoyogoProductionRelease(jsonObjectOrNull);
            case REFERRED_USER:
            // Both referral activity types are read by the same ReferralPayload parser.
            case COMPLETED_REFERRAL:
                return ReferralPayload.Companion.fromJson$lib_yoyogoProductionRelease(jsonObjectOrNull);
            case TRANSFERRED_RETAILER_LOYALTY_STATS:
                return RetailerLoyaltyStatsPayload.Companion.fromJson$lib_yoyogoProductionRelease(jsonObjectOrNull);
            default:
                return null;
        }
    }

    @Override
    public Activity deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        JsonElement idElement;
        JsonElement actionElement;
        // A null element gives a null object, and every later lookup checks for that and yields
        // null.
        JsonObject asJsonObject = jsonElement != null ? jsonElement.getAsJsonObject() : null;
        String asString = (asJsonObject == null || (actionElement = asJsonObject.get("action")) == null) ? null : actionElement.getAsString();
        ActivityMediator actor = parseMediator("actor", asJsonObject);
        ActivityMediator entity = parseMediator("entity", asJsonObject);
        ActivityMediator target = parseMediator("target", asJsonObject);
        Activity.ActionType actionType = Activity.ActionType.Companion.from(asString);
        Activity.ActivityMediatorType actorType = actor != null ? actor.getType() : null;
        // UNKNOWN is the fallback for each of the actor, entity and target types; this same
        // variable ends up holding the target type, which is why it is replaced only when
        // targetType is non-null.
        Activity.ActivityMediatorType activityMediatorType = Activity.ActivityMediatorType.UNKNOWN;
        if (actorType == null) {
            actorType = activityMediatorType;
        }
        Activity.ActivityMediatorType entityType = entity != null ? entity.getType() : null;
        if (entityType == null) {
            entityType = activityMediatorType;
        }
        Activity.ActivityMediatorType targetType = target != null ? target.getType() : null;
        if (targetType != null) {
            activityMediatorType = targetType;
        }
        // The activity type must be derived before parsePayload, which switches on it; for
        // example, an action and mediators that map to EARNED_VOUCHER send the payload to
        // EarnedVoucherPayload.
        Activity.ActivityType activityType = Activity.ActivityType.Companion.from(actionType, actorType, entityType, activityMediatorType);
        Integer id = (asJsonObject == null || (idElement = asJsonObject.get("id")) == null) ? null : JsonElementUtilsKt.asIntOrNull(idElement);
        ActivityMediator generator = parseMediator("generator", asJsonObject);
        Payload payload = parsePayload(activityType, asJsonObject);
        return new Activity(id, actor, actionType, entity, target, generator, payload);
    }
}
