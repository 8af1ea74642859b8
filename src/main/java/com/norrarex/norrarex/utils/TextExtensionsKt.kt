/*
 * String helpers for display text (initials and space removal) and SpannableString helpers that
 * colour or underline a start-to-end range, with end exclusive.
 */
@file:JvmName("TextExtensionsKt")

package com.norrarex.norrarex.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.annotation.ColorRes
import com.norrarex.norrarex.utils.context.getColorCompat
import java.util.Locale

/**
 * "ab" becomes "AB", "green tea" becomes "GT" and "latte" becomes "L". " tea" splits into "" and
 * "tea", so the result is just "T".
 */
fun String.getInitials(): String = if (length <= 2) {
    uppercase(Locale.getDefault())
} else {
    val split = split(" ")
    if (split.size > 1) {
        "${split[0].take(1).uppercase(Locale.getDefault())}${split[1].take(1).uppercase(Locale.getDefault())}"
    } else {
        take(1).uppercase(Locale.getDefault())
    }
}

fun String.removeSpaces() = this.replace(" ", "")

/**
 * The colour resource is resolved through getColorCompat. EXCLUSIVE_EXCLUSIVE means text inserted
 * at either edge of the range is not coloured.
 */
fun SpannableString.setColor(context: Context, start: Int, end: Int, @ColorRes stringRes: Int) =
    setSpan(
        ForegroundColorSpan(context.getColorCompat(stringRes)),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

fun SpannableString.setUnderline(start: Int, end: Int) =
    setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
