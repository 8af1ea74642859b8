/*
 * Dagger factory helper that gets the analytics labels for a Context from RetailerModule and
 * throws NullPointerException if the module returns null.
 */
package com.norrarex.norrarex.retailer;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AnalyticsValuesFactory implements Factory<AnalyticsLabels>{
    public static AnalyticsLabels provide(RetailerModule retailerModule, Context context){
        return Preconditions.checkNotNullFromProvides(
                retailerModule.provideAnalyticsValues(context));
    };
}
