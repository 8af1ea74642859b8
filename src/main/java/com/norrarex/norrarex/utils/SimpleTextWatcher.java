/*
 * TextWatcher with empty callbacks, so subclasses override only the ones they need.
 */
package com.norrarex.norrarex.utils;

import android.text.Editable;
import android.text.TextWatcher;

public class SimpleTextWatcher implements TextWatcher {
    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence textChanged, int start, int before, int count) {
        // Null text throws here; an override that skips super also skips this check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textChanged, "textChanged");
    }
}
