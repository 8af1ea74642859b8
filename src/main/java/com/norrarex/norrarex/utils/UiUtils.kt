/*
 * Each method is a @JvmStatic forwarder to a utils.context function or extension, so Java can call
 * it as UiUtils.name. None of them keeps state or adds logic.
 */
package com.norrarex.norrarex.utils

import android.content.Context
import android.view.View
import com.norrarex.norrarex.utils.context.DateUtilsKt
import com.norrarex.norrarex.utils.context.goToPlayStore as openPlayStore
import com.norrarex.norrarex.utils.context.isAppInstalled as appInstalled
import com.norrarex.norrarex.utils.context.showKeyboard as showKeyboardFor
import java.util.Date

/** Screen helpers under the one name some screens use. */
object UiUtils {
    @JvmStatic
    fun goToPlayStore(context: Context) = context.openPlayStore()

    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String): Boolean = context.appInstalled(packageName)

    /**
     * The three dates are passed in the same order; whether the bounds count is up to
     * DateUtilsKt.isBetweenDates.
     */
    @JvmStatic
    fun isBetweenDates(date: Date, startDate: Date, endDate: Date): Boolean = DateUtilsKt.isBetweenDates(date, startDate, endDate)

    @JvmStatic
    fun showKeyboard(context: Context, view: View) = context.showKeyboardFor(view)

    @JvmStatic
    fun toPrettyDateString(date: Date): String = DateUtilsKt.toPrettyDateString(date)
}
