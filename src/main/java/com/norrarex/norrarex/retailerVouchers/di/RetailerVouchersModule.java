/*
 * Dagger module for the retailer vouchers screen. It builds the analytics chain: a Context feeds
 * AndroidAnalyticsLabels, and those labels plus the AnalyticsTracker feed
 * RetailerAnalyticsTracker. It exposes the fragment as its own view interface. The included
 * FragmentBindings maps requests for RetailerVouchersView to VouchersPresenter.
 */
package com.norrarex.norrarex.retailerVouchers.di;

import android.content.Context;

import com.norrarex.norrarex.retailer.AndroidAnalyticsLabels;
import com.norrarex.norrarex.retailer.AnalyticsLabels;
import com.norrarex.norrarex.retailer.RetailerAnalyticsTracker;
import com.norrarex.norrarex.retailer.RetailerEvents;
import com.norrarex.norrarex.retailerVouchers.ui.RetailerVouchersFragment;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.retailerVouchers.presenter.RetailerVouchersFragmentView;
import com.norrarex.norrarex.retailerVouchers.presenter.RetailerVouchersView;
import com.norrarex.norrarex.retailerVouchers.presenter.VouchersPresenter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(
        includes = RetailerVouchersModule.FragmentBindings.class
)
public final class RetailerVouchersModule {

    /**
     * The method has no scope annotation, so Dagger calls it for each injection and builds a new
     * tracker each time.
     */
    @Provides
    public final RetailerEvents provideAnalytics(AnalyticsTracker analytics, AnalyticsLabels retailerAnalyticsValues) {
        return new RetailerAnalyticsTracker(analytics, retailerAnalyticsValues);
    }

    @Provides
    public final AnalyticsLabels provideRetailerAnalyticsValues(Context context) {
        return new AndroidAnalyticsLabels(context);
    }

    /**
     * Returns the very fragment instance it receives, which works only because
     * RetailerVouchersFragment is a subtype of RetailerVouchersFragmentView.
     */
    @Provides
    public final RetailerVouchersFragmentView provideFragmentView(RetailerVouchersFragment fragment) {
        return fragment;
    }

    @Module
    public interface FragmentBindings {
        @Binds
        RetailerVouchersView bindFragmentView(VouchersPresenter presenter);
    }
}
