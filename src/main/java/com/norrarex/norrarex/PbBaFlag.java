/*
 * Lazy initializer for FeatureFlags.isPbBaEnabled: the Taplytics flag is queried on first read and
 * cached until refreshConfig.
 */
package com.norrarex.norrarex;

import com.taplytics.sdk.Taplytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PbBaFlag extends Lambda implements Function0 {
    public static final PbBaFlag INSTANCE = new PbBaFlag();

    PbBaFlag() {
        super(0);
    }

    public final boolean isEnabled() {
        return Taplytics.featureFlagEnabled("showPbBaAndroid");
    }

    @Override
    public Object invoke() {
        return isEnabled();
    }
}
