@file:JvmName("ContextFacadesKt")

package com.norrarex.norrarex.utils.context

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/*
 * The window, date and number helpers as Kotlin extensions, for the Kotlin screens; the work is
 * done by the Java statics beside this file (WindowUtilsKt, DateUtilsKt…), which the Java
 * screens call directly.
 */

fun Date.convertToMonthDayYearTime(): String = DateUtilsKt.convertToMonthDayYearTime(this)

fun Date.convertToYearMonthDayTime(): String = DateUtilsKt.convertToYearMonthDayTime(this)

fun Date.daysBetweenDates(endDate: Date): Int = DateUtilsKt.daysBetweenDates(this, endDate)

fun Date.differenceInDays(endDate: Date): Int = DateUtilsKt.differenceInDays(this, endDate)

fun Date.differenceInHours(endDate: Date): Int = DateUtilsKt.differenceInHours(this, endDate)

fun formatMonthYear(month: Int, year: Int): String = DateUtilsKt.formatMonthYear(month, year)

fun getFullDateTimeFormat(locale: Locale = Locale.getDefault(), timeZone: TimeZone = TimeZone.getDefault()): java.text.DateFormat =
    DateUtilsKt.getFullDateTimeFormat(locale, timeZone)

fun getTodayDayOfWeek(): Int = DateUtilsKt.getTodayDayOfWeek()

fun Date.isWithinLast7Days(): Boolean = DateUtilsKt.isWithinLast7Days(this)

fun Int.shortWeekdayName(): String = DateUtilsKt.shortWeekdayName(this)

@JvmName("shortWeekdayNameOf")
fun shortWeekdayName(day: Int): String = DateUtilsKt.shortWeekdayName(day)

fun Date.toDayMonthYearString(): String = DateUtilsKt.toDayMonthYearString(this)

fun Date.toLocalTime(): Date = DateUtilsKt.toLocalTime(this)

/** The date and time in the device's short format, e.g. for a transaction's time. */
fun Date.toDateTimeString(): String = DateUtilsKt.toFullDateTimeShortString(this, Locale.getDefault(), TimeZone.getDefault())

fun Date.toPrettyDateString(): String = DateUtilsKt.toPrettyDateString(this)

fun Date.toShortDateString(locale: Locale = Locale.getDefault(), timeZone: TimeZone = TimeZone.getDefault()): String =
    DateUtilsKt.toShortDateString(this, locale, timeZone)

/** An omitted zone is UTC here, unlike the other date helpers. */
fun Date.toShortPrettyDateString(locale: Locale = Locale.getDefault(), timeZone: TimeZone = TimeZone.getTimeZone("UTC")): String =
    DateUtilsKt.toShortPrettyDateString(this, locale, timeZone)

fun Double.isZero(): Boolean = DoubleUtilsKt.isZero(this)

@JvmName("isZeroOf")
fun isZero(value: Double): Boolean = DoubleUtilsKt.isZero(value)

fun Double.roundToTwoDecimals(): Double = DoubleUtilsKt.roundToTwoDecimals(this)

fun Dialog.showBottomSheet(view: View) = DialogExtKt.showBottomSheet(this, view)

fun RecyclerView.smoothSnapToPosition(position: Int) = RecyclerViewKt.smoothSnapToPosition(this, position)

fun ConstraintLayout.setTintedBackground(vectorRes: Int, colourRes: Int) =
    ViewBackgroundKt.setTintedBackground(this, vectorRes, colourRes)
