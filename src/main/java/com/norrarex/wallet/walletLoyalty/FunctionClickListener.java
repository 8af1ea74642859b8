/*
 * Adapts a one-argument Kotlin function to a click listener, passing the clicked view and ignoring
 * the function's result.
 */
package com.norrarex.wallet.walletLoyalty;

import android.view.View;

import kotlin.jvm.functions.Function1;

final class FunctionClickListener implements View.OnClickListener {
    private final Function1 listener;

    FunctionClickListener(Function1 listener) {
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.listener.invoke(view);
    }
}
