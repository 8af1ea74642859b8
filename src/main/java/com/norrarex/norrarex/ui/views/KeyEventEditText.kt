/*
 * An EditText base that passes each key press, with the current text length, to optional listeners
 * and moves focus between neighbouring fields. DeleteKeyInputConnection wraps a keyboard
 * connection so that a backspace on an empty field moves focus to the left neighbour.
 * FocusAdvancer, used as the onKeyUpListener, moves focus to the right neighbour once the text
 * reaches a minimum length, unless the field fails its ValidityCheck.
 */
package com.norrarex.norrarex.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import com.norrarex.norrarex.utils.removeSpaces

abstract class KeyEventEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    var onKeyDownListener: OnKeyDownListener? = null
    var onKeyUpListener: OnKeyUpListener? = null

    protected class DeleteKeyInputConnection(
            private val mEditText: EditText,
            target: InputConnection,
            mutable: Boolean
    ) : InputConnectionWrapper(target, mutable) {

        /**
         * Soft keyboards send a single backspace here as deleteSurroundingText(1, 0). Turning it
         * into DEL down and up events routes it through sendKeyEvent, and if the down event
         * returns false, the up event is not sent.
         */
        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int) = when {

            beforeLength == 1 && afterLength == 0 -> {
                sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) && sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
            }

            else -> super.deleteSurroundingText(beforeLength, afterLength)
        }

        override fun sendKeyEvent(event: KeyEvent): Boolean {
            // Only DEL down on an empty field is caught. Focus moves to an enabled, visible view
            // on the left and the event is consumed; otherwise the event passes on.
            if (event.action == KeyEvent.ACTION_DOWN
                    && event.keyCode == KeyEvent.KEYCODE_DEL
                    && mEditText.text.isEmpty()) {

                val focusSearch = mEditText.focusSearch(View.FOCUS_LEFT)
                if (focusSearch != null && focusSearch.isEnabled && focusSearch.visibility == View.VISIBLE) {
                    focusSearch.requestFocus()
                    return true
                }
            }

            return super.sendKeyEvent(event)
        }
    }

    interface OnKeyUpListener {
        fun onKeyUp2(keyCode: Int, event: KeyEvent, textLength: Int)
    }

    interface OnKeyDownListener {
        fun onKeyDown2(keyCode: Int, event: KeyEvent, textLength: Int)
    }

    class FocusAdvancer(private val mEditText: EditText, minLength: Int) : OnKeyUpListener {

        /**
         * This is 0 when init runs, so a constructor minLength of 0 does not trigger a focus
         * check.
         */
        private var minLength: Int = 0

        init {
            setMinLength(minLength)
        }

        override fun onKeyUp2(keyCode: Int, event: KeyEvent, textLength: Int) {
            // Cursor and delete keys never advance focus, so a full field can still be edited.
            if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT && keyCode != KeyEvent.KEYCODE_DEL) {
                moveFocusIfValid(textLength)
            }
        }

        fun setMinLength(minLength: Int) {
            // A new threshold is checked against the current text at once. For example, lowering
            // it from 4 to 2 while the field holds 3 characters moves focus right immediately, if
            // a right neighbour is available.
            if (minLength != this.minLength) {
                this.minLength = minLength
                moveFocusIfValid(mEditText.editableText.length)
            }
        }

        fun moveFocusIfValid(textLength: Int) {
            if (textLength < minLength) {
                return
            }

            val nextFocus = mEditText.focusSearch(View.FOCUS_RIGHT)
            if (nextFocus != null && nextFocus.isEnabled && nextFocus.visibility == View.VISIBLE) {

                if (mEditText is ValidityCheck && !(mEditText as ValidityCheck).isValid) {
                    return
                }

                nextFocus.requestFocus()
                if (nextFocus is EditText) {
                    nextFocus.setSelection(nextFocus.editableText.length)
                }
            }
        }
    }

    val trimmedText: String
        get() = text.toString().removeSpaces()

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The listener runs before the default handling of the key.
        onKeyDownListener?.onKeyDown2(keyCode, event, text!!.length)
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        onKeyUpListener?.onKeyUp2(keyCode, event, text!!.length)
        return super.onKeyUp(keyCode, event)
    }
}
