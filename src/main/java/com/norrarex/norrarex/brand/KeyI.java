/*
 * Returns the decoded form of a fixed encoded string as a Kotlin Function0, shared through
 * INSTANCE as the initializer of SecretKeys' keyI.
 */
package com.norrarex.norrarex.brand;

import com.norrarex.lib.cardvalidation.ApiStringDecoder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class KeyI extends Lambda<String> implements Function0<String> {

    @Override
    public final String invoke() {
        return new ApiStringDecoder().decode("NngFVBxVAwJNAFEIfwx7Mn9SUhgDBwdOBwkJcg8vMXtXBk0GBARNUg==");
    }


    public static final KeyI INSTANCE = new KeyI();

    KeyI() {
        // The arity passed to Lambda is zero.
        super(0);
    }
}
