package com.norrarex.norrarex.homeFeedFragment;

import android.content.Context;

import com.norrarex.norrarex.retailer.AnalyticsLabels;

import com.norrarex.norrarex.homeFeedFragment.Factory;

public final class ProvideRetailerAnalyticsValuesFactory implements Factory<AnalyticsLabels> {

    /**
     * Builds a new AndroidAnalyticsLabels from the given context and returns it after
     * dagger.a.g_2.e.
     */
    public static AnalyticsLabels provideRetailerAnalyticsValues(HomeFeedProvidesModule instance, Context ctx) {

        AnalyticsLabels labels = instance.provideRetailerAnalyticsValues(ctx);
        dagger.a.g_2.e(labels);

        return labels;
    }
}
