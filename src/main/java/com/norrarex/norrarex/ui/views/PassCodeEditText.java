/*
 * A single-digit passcode cell. The three-argument constructor builds a cell in code: numeric, at
 * most one character, fixed width and centred. Its text watcher sends focus to the next view on
 * the right after a digit is entered, unless isLast reports that this is the final cell. For such
 * cells setLast must be called before any text change, because getIsLast throws while the callback
 * is unset. Gaining focus empties the cell, and every input connection is wrapped in a
 * DeleteKeyInputConnection.
 */
package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.norrarex.norrarex.R;

import kotlin.jvm.internal.Intrinsics;

public final class PassCodeEditText extends KeyEventEditText {
    /**
     * Callback that tells whether this cell is the last one. It stays null until setLast is called
     * and is read through getIsLast.
     */
    public kotlin.jvm.functions.Function0<Boolean> isLast;

    /**
     * The constructor the layout inflater calls, for the cells of view_passcode: PassCodeView moves
     * focus between them itself, so this one adds no watcher, filter or id of its own.
     */
    public PassCodeEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public PassCodeEditText(Context context, AttributeSet attributeSet, int id) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        setOnKeyUpListener(new KeyEventEditText.FocusAdvancer(this, 1));
        setId(id);
        // LengthFilter(1) drops any character beyond the first, so typing into a filled cell does
        // not append a second digit.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setWidth((int) getResources().getDimension(R.dimen.verification_code_pass_code_item));
        setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.pass_code_item_selector));
        setGravity(Gravity.CENTER);
        addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                // Only the last cell reacts to being emptied: it requests focus for itself.
                // Non-empty text, or an empty non-last cell, does nothing here.
                if ((editable == null || editable.length() == 0) && PassCodeEditText.this.getIsLast().invoke().booleanValue()) {
                    PassCodeEditText.this.requestFocus();
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // A digit was entered: move on to the next field unless this is the last one
                if (!(charSequence == null || charSequence.length() == 0) && !PassCodeEditText.this.getIsLast().invoke().booleanValue()) {
                    // 66 is View.FOCUS_RIGHT, so focus goes to the nearest focusable view to the
                    // right. If none is found, focus stays where it is.
                    View focusSearch = PassCodeEditText.this.focusSearch(66);
                    if (focusSearch != null) {
                        focusSearch.requestFocus();
                    }
                }
            }
        });
    }

    /**
     * Returns the isLast callback. While setLast has not been called it throws
     * UninitializedPropertyAccessException, and the watcher calls it on every text change.
     */
    public final kotlin.jvm.functions.Function0<Boolean> getIsLast() {
        kotlin.jvm.functions.Function0<Boolean> isLast = this.isLast;
        if (isLast != null) {
            return isLast;
        }
        Intrinsics.throwUninitializedPropertyAccessException("isLast");
        throw null;
    }

    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        Intrinsics.checkNotNullParameter(editorInfo, "outAttrs");
        InputConnection onCreateInputConnection = super.onCreateInputConnection(editorInfo);
        Intrinsics.checkNotNullExpressionValue(onCreateInputConnection, "super.onCreateInputConnection(outAttrs)");
        // Wraps the connection from super in a DeleteKeyInputConnection for this view. If super
        // returns null, the not-null check throws instead.
        return new KeyEventEditText.DeleteKeyInputConnection(this, onCreateInputConnection, true);
    }

    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // A filled cell is emptied whenever it gains focus, so its digit has to be typed again.
        // The clearing runs before super.onFocusChanged, and it fires the text watcher; for the
        // last cell that watcher calls requestFocus again.
        if (focused && length() > 0) {
            setText((CharSequence) null);
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    public final void setLast(kotlin.jvm.functions.Function0<Boolean> isLast) {
        // A null callback throws NullPointerException and leaves the previous callback in place.
        Intrinsics.checkNotNullParameter(isLast, "<set-?>");
        this.isLast = isLast;
    }
}
