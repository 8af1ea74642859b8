/*
 * Bridges Android text watching to a Kotlin function by passing the field's current text to func
 * on every onTextChanged.
 */
package com.norrarex.norrarex.ui.views;

import com.norrarex.norrarex.utils.SimpleTextWatcher;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

public final class YoyoTextWatcher extends SimpleTextWatcher {
    final Function1 func;

    @Override
    public void onTextChanged(@NotNull final CharSequence text, int start, int before, int count) {
        this.func.invoke(text);
    }

    YoyoTextWatcher(Function1 func) {
        this.func = func;
    }

}
