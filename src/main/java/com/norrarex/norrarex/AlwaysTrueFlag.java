/*
 * Lazy initializer for FeatureFlags.isAlwaysTrue: invoke boxes the constant true, so this flag
 * never depends on remote configuration.
 */
package com.norrarex.norrarex;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlwaysTrueFlag extends Lambda implements Function0 {
    public static final AlwaysTrueFlag INSTANCE = new AlwaysTrueFlag();

    AlwaysTrueFlag() {
        super(0);
    }

    public final boolean isEnabled() {
        return true;
    }

    @Override
    public Object invoke() {
        return isEnabled();
    }
}
