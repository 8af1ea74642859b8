/*
 * Gives the screens of this package extension names for TextChangeBinder's text stream, change
 * handler, end icon and end-icon touch action. Each one passes its arguments straight through.
 */
package com.norrarex.norrarex.mvp.base

import android.graphics.drawable.Drawable
import android.text.Editable
import android.widget.EditText
import com.norrarex.norrarex.mvp.TextChangeBinder
import io.reactivex.Observable

/* The TextChangeBinder calls under the names the screens of this package import. */

fun textChangeObservable(editText: EditText): Observable<String> = TextChangeBinder.textChanges(editText)

/**
 * Each call adds one more watcher and none is ever removed, so binding the same field twice calls
 * both handlers on every change.
 */
fun EditText.bindTextChanged(handler: (String) -> Unit) = TextChangeBinder.addTextChangedHandler(this, handler)

fun EditText.setClearIcon(drawable: Drawable?) = TextChangeBinder.setEndDrawable(this, drawable)

fun EditText.setOnClearAction(action: (Editable) -> Unit) = TextChangeBinder.setEndClickAction(this, action)
