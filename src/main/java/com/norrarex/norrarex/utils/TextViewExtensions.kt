@file:JvmName("TextViewExtensionsKtx")

package com.norrarex.norrarex.utils

import android.widget.TextView
import androidx.annotation.StyleRes

/*
 * The TextView helpers as Kotlin extensions, for the Kotlin screens; the work is done by the Java
 * statics in TextViewUtilsKt, which the Java screens call directly.
 */

fun TextView.setColor(color: Int) = TextViewUtilsKt.setColor(this, color)

fun TextView.setTextStyle(@StyleRes style: Int) = TextViewUtilsKt.setTextStyle(this, style)

fun TextView.strikeThrough(strike: Boolean) = TextViewUtilsKt.strikeThrough(this, strike)

fun TextView.underlineFullText() = TextViewUtilsKt.underlineFullText(this)

fun TextView.boldText(start: Int, end: Int) = TextViewUtilsKt.boldText(this, start, end)
