package com.norrarex.norrarex.utils;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import kotlin.jvm.functions.Function0;

/**
 * Small text-field actions the forms share.
 */
public final class EditTextUtils {
    private EditTextUtils() {
    }

    public static void clearText(EditText editText) {
        if (editText != null && editText.getText() != null) {
            editText.getText().clear();
        }
    }

    /** Empties the field and puts the cursor in it, ready for the next entry. */
    public static void prepareForInput(EditText editText) {
        clearText(editText);
        editText.requestFocus();
        editText.setSelection(0);
    }

    /** Runs onDone when the keyboard's done action is pressed in this field. */
    public static void setOnEditorDoneListener(EditText editText, final Function0<?> onDone) {
        editText.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onDone.invoke();
                return true;
            }
            return false;
        });
    }
}
