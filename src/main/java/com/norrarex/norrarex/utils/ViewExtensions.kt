@file:JvmName("ViewExtensionsKtx")

package com.norrarex.norrarex.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView

/*
 * The View helpers as Kotlin extensions, for the Kotlin screens; the work is done by the Java
 * statics in ViewExtensionsKt and ViewGroupExtensionsKt, which the Java screens call directly.
 */

fun View.show() = ViewExtensionsKt.show(this)

fun View.gone() = ViewExtensionsKt.gone(this)

fun View.hide() = ViewExtensionsKt.hide(this)

fun <T : View> View.bind(id: Int): Lazy<T> = ViewExtensionsKt.bind(this, id)

fun View.clipToStatusBar() = ViewExtensionsKt.clipToStatusBar(this)

fun View.getColor(colorRes: Int): Int = ViewExtensionsKt.getColor(this, colorRes)

fun NestedScrollView.setBottomMargin(bottomMargin: Int) = ViewExtensionsKt.setBottomMargin(this, bottomMargin)

/** A side left out keeps its current margin. */
fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) =
    ViewExtensionsKt.setMargins(this, left, top, right, bottom)

fun View.setVisibilityState(visible: Boolean) = ViewExtensionsKt.setVisibilityState(this, visible)

/** Duration 0 is Snackbar.LENGTH_LONG; without an action text no action is added. */
fun View.snack(message: String, duration: Int = 0, actionText: String = "", func: (View) -> Unit = {}) =
    ViewExtensionsKt.snack(this, message, duration, actionText, func)

fun ViewGroup.getAllChildren(): List<View> = ViewGroupExtensionsKt.getAllChildren(this)

fun ViewGroup.addSelectableRippleBackground() = ViewGroupExtensionsKt.addSelectableRippleBackground(this)

fun formatDuration(milliseconds: Long): String = TimeFormatKt.formatDuration(milliseconds)

fun android.content.Intent.getShowSignUpTutorial(): Boolean = IntentUtilsKt.getShowSignUpTutorial(this)

fun android.content.Intent.getShopOnlineUrl(): String? = IntentUtilsKt.getShopOnlineUrl(this)
