/*
 * Works as a Function0 that decodes a fixed encoded string on each invoke. SecretKeys holds the
 * shared INSTANCE behind a Lazy, so decoding normally runs once.
 */
package com.norrarex.norrarex.brand;

import com.norrarex.lib.cardvalidation.ApiStringDecoder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class KeyE extends Lambda<String> implements Function0<String> {

    @Override
    public final String invoke() {
        return new ApiStringDecoder().decode("FgBEBANyYV0OGFdUH3cLGw9MejRkGQsJCkl6Bw8MJyp9ZDACdXYOdlZ5bVAjGx0FRTxEQAMYckJ6dggbZR5dVDx6RFwOAwRCFHQpGBRucktzfXVDZkVGew==");
    }


    public static final KeyE INSTANCE = new KeyE();

    KeyE() {
        // The zero passed here is the lambda's argument count.
        super(0);
    }
}
