/*
 * onComplete callback that does nothing; the interval never completes on its own.
 */
package com.norrarex.norrarex.retailerBanner.ui;

import io.reactivex.functions.Action;

final class NoOpAction implements Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void run() {
    }
}
