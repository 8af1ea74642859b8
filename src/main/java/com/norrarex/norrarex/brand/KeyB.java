/*
 * Wraps the decoding of one fixed encoded string as a Kotlin zero-argument function, so SecretKeys
 * can compute it lazily.
 */
package com.norrarex.norrarex.brand;

import com.norrarex.lib.cardvalidation.ApiStringDecoder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class KeyB extends Lambda<String> implements Function0<String> {

    @Override
    public final String invoke() {
        return new ApiStringDecoder().decode("Yn8EA0gHAARMBwgG");
    }


    public static final KeyB INSTANCE = new KeyB();

    KeyB() {
        // super(0) sets the lambda's arity, matching invoke, which takes no arguments.
        super(0);
    }
}
