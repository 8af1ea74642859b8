/*
 * Lazy initializer for FeatureFlags.isOrderToTableEnabled: invoke boxes the Taplytics flag answer,
 * which that object's Lazy caches after the first read.
 */
package com.norrarex.norrarex;

import com.taplytics.sdk.Taplytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OrderToTableFlag extends Lambda implements Function0 {
    public static final OrderToTableFlag INSTANCE = new OrderToTableFlag();

    OrderToTableFlag() {
        super(0);
    }

    public final boolean isEnabled() {
        return Taplytics.featureFlagEnabled("shouldShowOrderToTable-Android");
    }

    @Override
    public Object invoke() {
        return isEnabled();
    }
}
