package com.norrarex.norrarex.utils

import android.app.Activity
import com.norrarex.norrarex.utils.context.WindowUtilsKt

/** The app's offline alert, shown over an activity. */
object NotificationUtils {
    fun showNoInternetNotification(activity: Activity) = WindowUtilsKt.showNoInternetNotification(activity)
}
