package com.norrarex.lib.c.notification

import com.google.gson.JsonObject
import com.norrarex.lib.messaging.PushMessage
import com.norrarex.lib.io.webservice.gson.adapters.getJsonElementOrNull
import com.norrarex.lib.io.webservice.gson.adapters.getJsonStringOrNull
import java.util.Locale

/**
 * Arguments are passed by position, so their order must follow the PushMessage constructor; an
 * absent key gives null.
 */
internal class NotificationMessage(message: JsonObject) : PushMessage(
    getJsonStringOrNull(message, "type"),
    getJsonStringOrNull(message, "what")?.lowercase(Locale.getDefault()),
    getJsonStringOrNull(message, "message"),
    getJsonStringOrNull(message, "source"),
    getJsonStringOrNull(message, "retailer_primary_color"),
    getJsonStringOrNull(message, "retailer_secondary_logo"),
    getJsonStringOrNull(message, "outlet_name"),
    getJsonStringOrNull(message, "amount"),
    getJsonStringOrNull(message, "currency"),
    getJsonStringOrNull(message, "created_at"),
    getJsonStringOrNull(message, "retailer_id"),
    getJsonStringOrNull(message, "voucher_id"),
    getJsonStringOrNull(message, "retailer_name"),
    getJsonElementOrNull(message, "success")?.asBoolean,
    getJsonStringOrNull(message, "entry"),
    getJsonStringOrNull(message, "link"),
    getJsonStringOrNull(message, "voucher_name"),
    getJsonStringOrNull(message, "user_feedback_id"),
    getJsonStringOrNull(message, "season_state"),
    getJsonStringOrNull(message, "feedback_type"),
    getJsonStringOrNull(message, "order_id")
) {
}
