/*
 * Joins the names of two Feature values into one lowercase, comma-separated string.
 */
@file:JvmName("FeatureKeys")

package com.norrarex.lib.d.d.api

import com.norrarex.lib.io.model.yoyo.Feature
import java.util.Locale

val featureKeys =
    (Feature.PAYMENT.name.lowercase(Locale.ROOT) +
        "," +
        Feature.LINKED_LOYALTY.name).lowercase(Locale.ROOT)
