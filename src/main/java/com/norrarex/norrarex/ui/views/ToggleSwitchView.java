/*
 * A radio button whose toggle flips the checked state both ways, so tapping a checked one unchecks
 * it.
 */
package com.norrarex.norrarex.ui.views;

import android.content.Context;

import androidx.appcompat.widget.AppCompatRadioButton;

public final class ToggleSwitchView extends AppCompatRadioButton {
    public ToggleSwitchView(Context context) {
        super(context);
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }
}
