package com.norrarex.norrarex.extensions.edittext

import android.graphics.drawable.Drawable
import android.text.Editable
import android.widget.EditText
import com.norrarex.norrarex.mvp.TextChangeBinder

/* The TextChangeBinder calls under the names the screens of this package import. */

fun EditText.onTextChange(handler: (String) -> Unit) = TextChangeBinder.addTextChangedHandler(this, handler)

fun EditText.setEndDrawable(drawable: Drawable?) = TextChangeBinder.setEndDrawable(this, drawable)

fun EditText.onDrawableClick(action: (Editable) -> Unit) = TextChangeBinder.setEndClickAction(this, action)
