/*
 * Lazy initializer for FeatureFlags.isLoyaltyOnlyEnabled: isEnabled reads the Taplytics flag, and
 * invoke boxes it for the Lazy to cache.
 */
package com.norrarex.norrarex;

import com.taplytics.sdk.Taplytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LoyaltyOnlyFlag extends Lambda implements Function0 {
    public static final LoyaltyOnlyFlag INSTANCE = new LoyaltyOnlyFlag();

    LoyaltyOnlyFlag() {
        super(0);
    }

    public final boolean isEnabled() {
        return Taplytics.featureFlagEnabled("ShowLoyaltyOnly-Android");
    }

    @Override
    public Object invoke() {
        return isEnabled();
    }
}
