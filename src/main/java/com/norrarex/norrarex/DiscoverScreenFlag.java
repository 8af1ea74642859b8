/*
 * Lazy initializer for FeatureFlags.isDiscoverScreenEnabled: isEnabled asks Taplytics for the
 * flag, and invoke boxes that answer so the Lazy can cache it.
 */
package com.norrarex.norrarex;

import com.taplytics.sdk.Taplytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DiscoverScreenFlag extends Lambda implements Function0 {
    public static final DiscoverScreenFlag INSTANCE = new DiscoverScreenFlag();

    DiscoverScreenFlag() {
        super(0);
    }

    public final boolean isEnabled() {
        return Taplytics.featureFlagEnabled("showDiscoverScreen-Android");
    }

    @Override
    public Object invoke() {
        return isEnabled();
    }
}
