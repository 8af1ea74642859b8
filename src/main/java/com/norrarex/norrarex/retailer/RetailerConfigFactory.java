/*
 * Dagger factory helper that builds the OrderBannerTextProvider through RetailerModule from the
 * app config service and a Context. It throws NullPointerException if the module returns null.
 */
package com.norrarex.norrarex.retailer;

import android.content.Context;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.orders.OrderBannerTextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RetailerConfigFactory implements Factory<OrderBannerTextProvider>{
    public static OrderBannerTextProvider provideConfig(RetailerModule retailerModule, AppConfigService appConfig, Context context){
        return Preconditions.checkNotNullFromProvides(
                retailerModule.provideConfig(appConfig, context));
    };
}
