package com.norrarex.norrarex.ui.common

import android.graphics.drawable.Drawable
import android.text.Editable
import android.widget.EditText
import com.norrarex.norrarex.mvp.TextChangeBinder

/* The TextChangeBinder calls under the names the screens of this package import. */

fun EditText.afterTextChanged(handler: (String) -> Unit) = TextChangeBinder.afterTextChanged(this, handler)

fun EditText.setClearIcon(drawable: Drawable?) = TextChangeBinder.setEndDrawable(this, drawable)

fun EditText.isDrawableClickListener(action: (Editable) -> Unit) = TextChangeBinder.setEndClickAction(this, action)
