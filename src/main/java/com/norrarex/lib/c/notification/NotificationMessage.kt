/*
 * Turns one push payload JSON object into a PushMessage. It passes selected values to the
 * superclass by position and also exposes a subset under its own property names. Every value is
 * read from the object during construction, so later edits to the JsonObject are not reflected
 * here.
 */
package com.norrarex.lib.c.notification

import com.google.gson.JsonObject
import com.norrarex.lib.messaging.PushMessage
import com.norrarex.lib.io.webservice.gson.adapters.getJsonElementOrNull
import com.norrarex.lib.io.webservice.gson.adapters.getJsonStringOrNull
import java.util.Locale

/**
 * The 21 arguments bind to PushMessage by position, so their order must follow the superclass
 * parameter list. Moving a key here moves its value into a different superclass slot.
 */
internal class NotificationMessage(message: JsonObject) : PushMessage(
    message.getJsonStringOrNull("type"),
    message.getJsonStringOrNull("what")?.lowercase(Locale.ROOT),
    message.getJsonStringOrNull("retailer_id"),
    message.getJsonStringOrNull("source"),
    message.getJsonStringOrNull("retailer_primary_color"),
    message.getJsonStringOrNull("retailer_secondary_logo"),
    message.getJsonStringOrNull("outlet_name"),
    message.getJsonStringOrNull("amount"),
    message.getJsonStringOrNull("currency"),
    message.getJsonStringOrNull("created_at"),
    message.getJsonStringOrNull("message"),
    message.getJsonStringOrNull("voucher_id"),
    message.getJsonStringOrNull("voucher_name"),
    message.getJsonElementOrNull("success")?.asBoolean,
    message.getJsonStringOrNull("entry"),
    message.getJsonStringOrNull("order_id"),
    message.getJsonStringOrNull("retailer_name"),
    message.getJsonStringOrNull("user_feedback_id"),
    message.getJsonStringOrNull("season_state"),
    message.getJsonStringOrNull("feedback_type"),
    message.getJsonStringOrNull("link")
) {
    // The fields the messaging service reads, each from the payload key that carries it (by what
    // the service does with it). No payload key says whether a transaction was an in-app
    // purchase, so transactionType stays null.
    val value: String? = message.getJsonStringOrNull("what")?.lowercase(Locale.ROOT)
    val text: String? = message.getJsonStringOrNull("message")
    val content: String? = message.getJsonStringOrNull("link")
    val label: String? = message.getJsonStringOrNull("voucher_name")
    val count: String? = message.getJsonStringOrNull("voucher_id")
    val voucherId: String? = message.getJsonStringOrNull("retailer_name")
    val seasonJson: String? = message.getJsonStringOrNull("season_state")
    val dateTime: String? = message.getJsonStringOrNull("created_at")
    val competitionJson: String? = message.getJsonStringOrNull("entry")
    val feedbackId: String? = message.getJsonStringOrNull("user_feedback_id")
    val feedbackMessage: String? = message.getJsonStringOrNull("feedback_type")
    val orderId: String? = message.getJsonStringOrNull("order_id")
    val transactionType: String? = null
}
