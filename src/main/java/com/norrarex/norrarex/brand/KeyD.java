/*
 * Supplies SecretKeys with a function object that decodes one fixed encoded string through a new
 * ApiStringDecoder on each invoke call.
 */
package com.norrarex.norrarex.brand;

import com.norrarex.lib.cardvalidation.ApiStringDecoder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class KeyD extends Lambda<String> implements Function0<String> {

    @Override
    public final String invoke() {
        return new ApiStringDecoder().decode("FQdMVypNdGYKAQB6AnkFZCoBQiprcnpNWlVwPl09MS1jBxt7YVA7");
    }


    public static final KeyD INSTANCE = new KeyD();

    KeyD() {
        // An arity of zero matches invoke's empty argument list.
        super(0);
    }
}
