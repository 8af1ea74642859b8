/*
 * Lazy initializer for FeatureFlags.isAlwaysFalse: invoke boxes the constant false, so this flag
 * never depends on remote configuration.
 */
package com.norrarex.norrarex;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlwaysFalseFlag extends Lambda implements Function0 {
    public static final AlwaysFalseFlag INSTANCE = new AlwaysFalseFlag();

    AlwaysFalseFlag() {
        super(0);
    }

    public final boolean isEnabled() {
        return false;
    }

    @Override
    public Object invoke() {
        return isEnabled();
    }
}
