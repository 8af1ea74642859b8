/*
 * A shared, stateless zero-argument callback whose invoke does nothing and returns Unit, for
 * places that require a Function0 action.
 */
package com.norrarex.norrarex.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {

    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
        super(0);
    }

    public final void run() {

    }

    @Override
    public Unit invoke() {
        run();
        return Unit.INSTANCE;
    }
}
