package com.norrarex.norrarex.homeFeedFragment;

import android.content.Context;

import com.norrarex.norrarex.retailer.AnalyticsLabels;

import dagger.internal.Factory;

public abstract class ProvideRetailerAnalyticsValuesFactory implements Factory<AnalyticsLabels> {

    /**
     * Builds a new AndroidAnalyticsLabels from the given context and returns it after
     * dagger.internal.Preconditions.e.
     */
    public static AnalyticsLabels provideRetailerAnalyticsValues(HomeFeedProvidesModule instance, Context ctx) {

        AnalyticsLabels labels = instance.provideRetailerAnalyticsValues(ctx);
        dagger.internal.Preconditions.checkNotNull(labels);

        return labels;
    }
}
