/*
 * Base text field that is valid when non-empty and lets Kotlin functions listen to text changes
 * through YoyoTextWatcher.
 */
package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class YoyoEditText extends androidx.appcompat.widget.AppCompatEditText implements ValidityCheck {
    @Override
    public boolean isValid() {
        final CharSequence text = this.getText();
        // Whitespace counts, so a single space is valid.
        return text.length() > 0;
    }

    public YoyoEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call adds another watcher, and earlier ones stay registered.
     */
    public void addTextChangeListener(@NotNull final Function1<? super CharSequence, Unit> func) {
        this.addTextChangedListener(new YoyoTextWatcher(func));
    }
}
