/*
 * Adapts a Kotlin one-argument function to an RxJava emitter. Each text value passed to invoke is
 * turned into a String and sent with onNext, unless the subscriber has already disposed.
 */
package com.norrarex.norrarex.ui.views;

import io.reactivex.ObservableEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class PasswordEmitterListener extends Lambda implements Function1 {
    final ObservableEmitter emitter;

    public final void onTextEmitted(@NotNull final CharSequence it) {
        if (!this.emitter.isDisposed()) {
            this.emitter.onNext(it.toString());
        }

    }

    @Override
    public Object invoke(Object text) {
        onTextEmitted((CharSequence) text);
        return Unit.INSTANCE;
    }

    PasswordEmitterListener(ObservableEmitter emitter) {
        // Arity 1, as the Kotlin Lambda base class requires for a one-argument function.
        super(1);
        this.emitter = emitter;
    }

}
