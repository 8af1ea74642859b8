/*
 * Acts as a zero-argument function returning the decoded form of one fixed encoded string, used as
 * the initializer of SecretKeys' keyG.
 */
package com.norrarex.norrarex.brand;

import com.norrarex.lib.cardvalidation.ApiStringDecoder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class KeyG extends Lambda<String> implements Function0<String> {

    @Override
    public final String invoke() {
        return new ApiStringDecoder().decode("NntQDkADAARPBQdVdwF5ZXtQVEEGAVAcAwEBJA99Ynw=");
    }


    public static final KeyG INSTANCE = new KeyG();

    KeyG() {
        // Zero is the arity of this function object.
        super(0);
    }
}
