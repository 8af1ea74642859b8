/*
 * Adapts a Kotlin no-argument function to an Android click listener, calling it on each click and
 * ignoring which view was clicked.
 */
package com.norrarex.norrarex.components;

import android.view.View;

import kotlin.jvm.functions.Function0;

final class ItemClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        this.listener.invoke();
    }

    ItemClickListener(Function0 listener) {
        this.listener = listener;
    }

    final Function0 listener;
}
