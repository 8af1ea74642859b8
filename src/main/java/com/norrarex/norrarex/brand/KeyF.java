/*
 * Decodes whichever encoded string EnvironmentKeys.getPrimaryKey selects, exposed as a
 * zero-argument function for SecretKeys' lazy keyF holder.
 */
package com.norrarex.norrarex.brand;

import com.norrarex.lib.cardvalidation.ApiStringDecoder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class KeyF extends Lambda<String> implements Function0<String> {

    @Override
    public final String invoke() {
        // A fresh EnvironmentKeys is built on every invoke. It holds no state, so each call makes
        // the same choice.
        EnvironmentKeys envKeys = new EnvironmentKeys();
        return new ApiStringDecoder().decode(envKeys.getPrimaryKey());
    }

    public static final KeyF INSTANCE = new KeyF();

    KeyF() {
        super(0);
    }
}
