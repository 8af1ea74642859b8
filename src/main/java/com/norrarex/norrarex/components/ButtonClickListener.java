/*
 * Adapts a Kotlin no-argument function to Android's click callback: each click invokes the stored
 * function and ignores which view was clicked.
 */
package com.norrarex.norrarex.components;

import android.view.View;

import kotlin.jvm.functions.Function0;

final class ButtonClickListener implements View.OnClickListener {

    final Function0 listener;


    @Override
    public final void onClick(View view) {
        this.listener.invoke();
    }

    ButtonClickListener(Function0 listener) {
        this.listener = listener;
    }
}
