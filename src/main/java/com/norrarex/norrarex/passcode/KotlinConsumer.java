package com.norrarex.norrarex.passcode;

import h.b.b0.f_2;

import kotlin.jvm.functions.Function1;

final class KotlinConsumer
        implements f_2 {
    private final Function1 function;

    KotlinConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object p1) {
        function.invoke(p1);
    }
}
