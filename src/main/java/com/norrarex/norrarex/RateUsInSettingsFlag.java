/*
 * Lazy initializer for FeatureFlags.isRateUsInSettingsEnabled: invoke boxes the Taplytics flag
 * answer, read once per FeatureFlags object and cached by its Lazy.
 */
package com.norrarex.norrarex;

import com.taplytics.sdk.Taplytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RateUsInSettingsFlag extends Lambda implements Function0 {
    public static final RateUsInSettingsFlag INSTANCE = new RateUsInSettingsFlag();

    RateUsInSettingsFlag() {
        super(0);
    }

    public final boolean isEnabled() {
        return Taplytics.featureFlagEnabled("shouldShowRateUsInSettings-Android");
    }

    @Override
    public Object invoke() {
        return isEnabled();
    }
}
