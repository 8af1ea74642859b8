/*
 * Provides a single shared function object that decodes a fixed encoded string with
 * ApiStringDecoder whenever SecretKeys' lazy holder first asks for it.
 */
package com.norrarex.norrarex.brand;

import com.norrarex.lib.cardvalidation.ApiStringDecoder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class KeyC extends Lambda<String> implements Function0<String> {

    @Override
    public final String invoke() {
        return new ApiStringDecoder().decode("bHwBVEpRUlZDC1VXdV0rMXlSVUgFVFZLUVUHd1x9YS8=");
    }


    public static final KeyC INSTANCE = new KeyC();

    KeyC() {
        // Arity 0 matches the Function0 contract.
        super(0);
    }
}
