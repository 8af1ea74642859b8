/*
 * Lazy initializer for one FeatureFlags prompt flag: invoke, which lazy calls once per
 * FeatureFlags object, boxes the Taplytics feature flag answer that isEnabled returns.
 */
package com.norrarex.norrarex;

import com.taplytics.sdk.Taplytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SystemRatingReviewPromptFlag extends Lambda implements Function0 {
    public static final SystemRatingReviewPromptFlag INSTANCE = new SystemRatingReviewPromptFlag();

    SystemRatingReviewPromptFlag() {
        super(0);
    }

    public final boolean isEnabled() {
        return Taplytics.featureFlagEnabled("shouldShowSystemRatingReviewPrompt-Android");
    }

    @Override
    public Object invoke() {
        return isEnabled();
    }
}
