/*
 * Null-tolerant Gson readers: JSON null gives null, anything else goes to asInt or asString.
 */
@file:JvmName("JsonElementUtilsKt")

package com.norrarex.lib.io.webservice.gson.adapters

import com.google.gson.JsonElement

fun JsonElement.asIntOrNull(): Int? = if (isJsonNull) null else asInt

fun JsonElement.asStringOrNull(): String? = if (isJsonNull) null else asString
