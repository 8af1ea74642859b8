/*
 * Decodes the string EnvironmentKeys.getFallbackKey selects, wrapped as a zero-argument function
 * that backs SecretKeys' lazy keyH holder.
 */
package com.norrarex.norrarex.brand;

import com.norrarex.lib.cardvalidation.ApiStringDecoder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class KeyH extends Lambda<String> implements Function0<String> {

    @Override
    public final String invoke() {
        EnvironmentKeys envKeys = new EnvironmentKeys();
        // The encoded value comes from the same label comparisons as the primary key, taken from
        // the fallback table.
        return new ApiStringDecoder().decode(envKeys.getFallbackKey());
    }


    public static final KeyH INSTANCE = new KeyH();

    KeyH() {
        super(0);
    }
}
