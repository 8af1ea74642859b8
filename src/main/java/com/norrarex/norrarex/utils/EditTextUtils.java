package com.norrarex.norrarex.utils;

import android.widget.EditText;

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
}
