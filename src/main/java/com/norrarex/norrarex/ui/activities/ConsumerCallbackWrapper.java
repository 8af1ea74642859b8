package com.norrarex.norrarex.ui.activities;

/**
 * Lets a one-argument function serve as accept(Object). The function's result is otherwise
 * dropped.
 */
final class ConsumerCallbackWrapper implements h.b.b0.f_2 {
    private final kotlin.a0.c.l_2 callback;

    ConsumerCallbackWrapper(kotlin.a0.c.l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        kotlin.a0.d.k_2.e(this.callback.invoke(obj), "invoke(...)");
    }
}
