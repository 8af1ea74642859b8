/*
 * Maps a view to 1 when its visibility is anything but GONE, else 0, so adjustHeaderPadding can
 * sum visible footer buttons.
 */
package com.norrarex.norrarex.ui.activities;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class VisibilityCounter extends Lambda implements Function1 {
    public static final VisibilityCounter INSTANCE = new VisibilityCounter();

    VisibilityCounter() {
        super(1);
    }

    public final int isVisibleAsInt(TextView textView) {
        return textView.getVisibility() != View.GONE ? 1 : 0;
    }

    @Override
    public Object invoke(Object view) {
        // The cast accepts AppCompatButton too, since it extends TextView.
        return Integer.valueOf(isVisibleAsInt((TextView) view));
    }
}
