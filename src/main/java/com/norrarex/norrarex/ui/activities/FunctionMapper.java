package com.norrarex.norrarex.ui.activities;

/**
 * Lets a one-argument function serve as apply(Object), returning its result unchanged.
 */
final class FunctionMapper implements h.b.b0.n {
    private final kotlin.a0.c.l_2 transform;

    FunctionMapper(kotlin.a0.c.l_2 transform) {
        this.transform = transform;
    }

    @Override
    public final Object apply(Object obj) {
        return this.transform.invoke(obj);
    }
}
