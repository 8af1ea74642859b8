/*
 * Lazy initializer for FeatureFlags.isVerticalStampCardEnabled: invoke boxes the Taplytics flag
 * answer, computed on the first read and cached by that object's Lazy.
 */
package com.norrarex.norrarex;

import com.taplytics.sdk.Taplytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VerticalStampCardFlag extends Lambda implements Function0 {
    public static final VerticalStampCardFlag INSTANCE = new VerticalStampCardFlag();

    VerticalStampCardFlag() {
        super(0);
    }

    public final boolean isEnabled() {
        return Taplytics.featureFlagEnabled("shouldShowCustomisedVerticalStampCard-Android");
    }

    @Override
    public Object invoke() {
        return isEnabled();
    }
}
