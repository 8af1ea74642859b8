/*
 * Lazy initializer for FeatureFlags.isOrderingPartnerEntryPointEnabled: isEnabled asks Taplytics
 * for the flag, and invoke, the Function0 entry point that lazy calls, boxes the answer for
 * caching.
 */
package com.norrarex.norrarex;

import com.taplytics.sdk.Taplytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OrderingPartnerEntryPointFlag extends Lambda implements Function0 {
    public static final OrderingPartnerEntryPointFlag INSTANCE = new OrderingPartnerEntryPointFlag();

    OrderingPartnerEntryPointFlag() {
        super(0);
    }

    public final boolean isEnabled() {
        return Taplytics.featureFlagEnabled("shouldShowOrderingPartnerEntryPoint-Android");
    }

    @Override
    public Object invoke() {
        return isEnabled();
    }
}
