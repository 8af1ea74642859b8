@file:JvmName("WindowFacadesKt")

package com.norrarex.norrarex.utils.context

import android.app.Activity
import android.content.Intent
import android.view.Window
import android.view.WindowManager

/*
 * The window helpers as Kotlin extensions, for the Kotlin screens; the work is done by the Java
 * statics in WindowUtilsKt, which the Java screens call directly.
 */

fun Window.applyLightStatusBar() = WindowUtilsKt.applyLightStatusBar(this)

fun Window.enterFullscreen(updateLightStatusBarFlag: Boolean = false) =
    WindowUtilsKt.enterFullscreen(this, updateLightStatusBarFlag)

fun WindowManager.isLargeDevice(): Boolean = WindowUtilsKt.isLargeDevice(this)

fun Activity.showNoInternetNotification() = WindowUtilsKt.showNoInternetNotification(this)

fun Window.setScreenBrightness(brightnessFunc: (Float) -> Float) = WindowUtilsKt.setScreenBrightness(this, brightnessFunc)

fun Window.setStatusBarColour(color: Int) = WindowUtilsKt.setStatusBarColour(this, color)

fun Activity.setStatusBarOverflow() = WindowUtilsKt.setStatusBarOverflow(this)

fun Activity.startActivityWithSlideIn(intent: () -> Intent) = WindowUtilsKt.startActivityWithSlideIn(this, intent)
