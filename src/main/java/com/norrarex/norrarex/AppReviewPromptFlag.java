/*
 * Lazy initializer for one FeatureFlags flag: invoke, the Function0 entry point that lazy calls,
 * boxes the Taplytics feature flag answer that isEnabled reads for this key.
 */
package com.norrarex.norrarex;

import com.taplytics.sdk.Taplytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AppReviewPromptFlag extends Lambda implements Function0 {
    public static final AppReviewPromptFlag INSTANCE = new AppReviewPromptFlag();

    AppReviewPromptFlag() {
        super(0);
    }

    public final boolean isEnabled() {
        return Taplytics.featureFlagEnabled("shouldShowAppReviewPromptHomeScreen-Android");
    }

    @Override
    public Object invoke() {
        return isEnabled();
    }
}
