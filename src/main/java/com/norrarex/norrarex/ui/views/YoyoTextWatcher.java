package com.norrarex.norrarex.ui.views;

import com.norrarex.norrarex.utils.SimpleTextWatcher;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

/**
 * Forwards only onTextChanged. The function receives the whole current text, not just the changed
 * span.
 */
public final class YoyoTextWatcher extends SimpleTextWatcher {
    final Function1 func;

    @Override
    public void onTextChanged(@NotNull final CharSequence p0, int p1, int p2, int p3) {
        this.func.invoke(p0);
    }

    YoyoTextWatcher(Function1 func) {
        this.func = func;
    }

}
