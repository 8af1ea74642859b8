package com.norrarex.norrarex.mvp

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.EditText
import io.reactivex.Observable

/**
 * Text fields as the screens use them: their text as a stream or a callback, and an end
 * (right-hand) icon that acts on the field when touched, such as a clear button.
 */
object TextChangeBinder {

    /** The field's text on each change, starting with its current text. */
    @JvmStatic
    fun textChanges(editText: EditText): Observable<String> = Observable.create { emitter ->
        val watcher = watcher { emitter.onNext(it) }
        emitter.setCancellable { editText.removeTextChangedListener(watcher) }
        emitter.onNext(editText.text?.toString() ?: "")
        editText.addTextChangedListener(watcher)
    }

    /** Calls the handler with the field's text after each change. */
    @JvmStatic
    fun addTextChangedHandler(editText: EditText, handler: (String) -> Unit) {
        editText.addTextChangedListener(watcher(handler))
    }

    @JvmStatic
    fun afterTextChanged(editText: EditText, handler: (String) -> Unit) = addTextChangedHandler(editText, handler)

    /** Shows the drawable at the field's end, or none. */
    @JvmStatic
    fun setEndDrawable(editText: EditText, drawable: Drawable?) {
        val drawables = editText.compoundDrawables
        editText.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawable, drawables[3])
    }

    /** A touch on the end drawable hands the field's text to the action (e.g. to clear it). */
    @JvmStatic
    @SuppressLint("ClickableViewAccessibility")
    fun setEndClickAction(editText: EditText, action: (Editable) -> Unit) {
        editText.setOnTouchListener { _, event ->
            val end = editText.compoundDrawables[2]
            if (end != null && event.action == MotionEvent.ACTION_UP &&
                event.x >= editText.width - editText.paddingRight - end.bounds.width()
            ) {
                editText.text?.let(action)
                true
            } else {
                false
            }
        }
    }

    private fun watcher(handler: (String) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) = handler(s?.toString() ?: "")
    }
}
