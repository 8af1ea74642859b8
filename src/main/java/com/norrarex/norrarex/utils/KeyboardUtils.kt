package com.norrarex.norrarex.utils

import android.content.Context
import android.view.View
import com.norrarex.norrarex.utils.context.hideKeyboard as hideKeyboardFor
import com.norrarex.norrarex.utils.context.showKeyboard as showKeyboardFor

/** The soft keyboard, shown for or hidden from a field. */
object KeyboardUtils {
    @JvmStatic
    fun showKeyboard(context: Context, view: View) = context.showKeyboardFor(view)

    @JvmStatic
    fun hideKeyboard(context: Context, view: View) = context.hideKeyboardFor(view)
}

/** Takes the focus off a field, so its cursor goes and a focus listener sees it leave. */
fun android.widget.EditText.clearEditTextFocus() = clearFocus()
