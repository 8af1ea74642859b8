package com.norrarex.norrarex.mvp.common

import android.widget.EditText
import com.norrarex.norrarex.mvp.TextChangeBinder

/* The TextChangeBinder call under the name the screens of this package import. */

fun EditText.textChanges(handler: (String) -> Unit) = TextChangeBinder.addTextChangedHandler(this, handler)
