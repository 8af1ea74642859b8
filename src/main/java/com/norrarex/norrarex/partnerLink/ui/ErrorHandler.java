package com.norrarex.norrarex.partnerLink.ui;

import io.reactivex.functions.Consumer;

// Ignores errors raised while loading the partner link details.
final class ErrorHandler<T> implements Consumer<Throwable> {

    /**
     * One shared instance is enough because accept keeps no state.
     */
    public static final ErrorHandler INSTANCE = new ErrorHandler<>();

    @Override
    public final void accept(Throwable th) {
    }
}
