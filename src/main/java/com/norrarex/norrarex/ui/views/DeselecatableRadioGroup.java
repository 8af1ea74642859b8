/*
 * Makes a checked radio button uncheck on a second tap. Each RadioButton child gets a click
 * listener that compares its id with lastCheckedId, and that listener, addView and check keep
 * lastCheckedId equal to the checked id.
 */
package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * A RadioGroup whose checked button is unchecked by a second tap on it; the group then reports
 * -1 (nothing checked) to its OnCheckedChangeListener.
 */
public class DeselecatableRadioGroup extends RadioGroup {
    private int lastCheckedId = View.NO_ID;

    public DeselecatableRadioGroup(Context context) {
        super(context);
    }

    public DeselecatableRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof RadioButton) {
            child.setOnClickListener(button -> {
                // The tapped button is already checked by the time this runs. Only a repeat tap,
                // such as id 5 with lastCheckedId 5, clears the group and leaves -1 recorded
                // below.
                if (button.getId() == lastCheckedId) {
                    clearCheck();
                }
                lastCheckedId = getCheckedRadioButtonId();
            });
            if (((RadioButton) child).isChecked()) {
                lastCheckedId = child.getId();
            }
        }
    }

    @Override
    public void check(int id) {
        super.check(id);
        lastCheckedId = id;
    }
}
