/*
 * Lazy initializer for FeatureFlags.isVoucherBadgesEnabled: isEnabled queries the Taplytics flag,
 * and invoke boxes the answer for the Lazy to cache.
 */
package com.norrarex.norrarex;

import com.taplytics.sdk.Taplytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VoucherBadgesFlag extends Lambda implements Function0 {
    public static final VoucherBadgesFlag INSTANCE = new VoucherBadgesFlag();

    VoucherBadgesFlag() {
        super(0);
    }

    public final boolean isEnabled() {
        return Taplytics.featureFlagEnabled("ShowVoucherBadgesAndroid");
    }

    @Override
    public Object invoke() {
        return isEnabled();
    }
}
