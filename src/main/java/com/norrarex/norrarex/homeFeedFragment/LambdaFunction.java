package com.norrarex.norrarex.homeFeedFragment;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to an Rx mapping function.
final class LambdaFunction implements Function {
    /**
     * Raw Function1, so argument and result types are checked only where they are used.
     */
    private final Function1 function;

    LambdaFunction(Function1 function) {
        this.function = function;
    }

    /**
     * The result is returned as it is; RxJava 2 operators such as map reject a null result.
     */
    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
