/*
 * A second shared no-argument function that does nothing and returns Unit; the wallet fragment's
 * card-declined dialog uses it as its secondary action.
 */
package com.norrarex.wallet.walletYoyo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpDismissAction extends Lambda implements Function0 {
    public static final NoOpDismissAction instance = new NoOpDismissAction();

    NoOpDismissAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
    }
}
