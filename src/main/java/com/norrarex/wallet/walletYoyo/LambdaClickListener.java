/*
 * Click listener that passes each clicked view to a wrapped one-argument function and ignores the
 * function's result.
 */
package com.norrarex.wallet.walletYoyo;

import android.view.View;

import kotlin.jvm.functions.Function1;

final class LambdaClickListener implements View.OnClickListener {
    private final Function1 listener;

    LambdaClickListener(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        this.listener.invoke(view);
    }
}
