package com.norrarex.norrarex.utils.context

import android.content.Context
import android.preference.PreferenceManager
import com.norrarex.lib.io.model.yoyo.RetailerSpace

// The retailer ids LastRetailerProvider reads back (default preferences, cleared on logout by
// PreferenceHelper.clearAppPreferences).

fun saveLastSelectedRetailer(context: Context, retailer: RetailerSpace) =
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putInt("yoyo_last_retailer_selected", retailer.retailerId).apply()

fun saveLastSeenRetailer(context: Context, retailer: RetailerSpace) =
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putInt("yoyo_last_retailer_view", retailer.retailerId).apply()

/** How much taller the status bar is than the 24dp the layouts allow for (0 or less: none). */
fun Context.getStatusBarHeightDifference(): Int =
    getStatusBarHeight() - (24 * resources.displayMetrics.density).toInt()
