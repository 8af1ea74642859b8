/*
 * Shared zero-argument Kotlin function object whose invoke builds a new FeatureFlags on every
 * call, used by EntryActivity as a lazy initializer.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.norrarex.location.FeatureFlags;

final class AnalyticsFactory extends kotlin.jvm.internal.Lambda<FeatureFlags>
        implements kotlin.jvm.functions.Function0<FeatureFlags> {
    public static final AnalyticsFactory a = new AnalyticsFactory();

    AnalyticsFactory() {
        super(0);
    }

    public final FeatureFlags invoke() {
        return new FeatureFlags();
    }
}
