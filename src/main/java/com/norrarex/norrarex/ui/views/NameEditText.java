package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * First or last name field of the account screens: a name is valid when it holds something other
 * than spaces.
 */
public final class NameEditText extends YoyoEditText {

    public NameEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isValid() {
        return String.valueOf(getText()).trim().length() > 0;
    }
}
