package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Loyalty card number field. Spaces typed or scanned between digit groups are not part of the
 * number: getTrimmedText drops them, and a number is valid when what is left is one or more
 * digits.
 */
public class LoyaltyCardEditText extends YoyoEditText {

    public LoyaltyCardEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTrimmedText() {
        return String.valueOf(getText()).replaceAll("\\s", "");
    }

    @Override
    public boolean isValid() {
        return getTrimmedText().matches("[0-9]+");
    }
}
