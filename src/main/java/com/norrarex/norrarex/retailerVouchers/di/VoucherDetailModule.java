/*
 * Dagger module for the voucher detail activity. The activity serves as both the VoucherDetailView
 * and the source of the lifecycle event stream. ActivityBindings points VoucherDetailPresenter at
 * VoucherDetailPresenterImpl. Because VoucherActivityModule is included, its bindings also join
 * this graph.
 */
package com.norrarex.norrarex.retailerVouchers.di;

import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.voucherdetail.VoucherDetailPresenter;
import com.norrarex.norrarex.voucherdetail.VoucherDetailPresenterImpl;
import com.norrarex.norrarex.voucherdetail.VoucherDetailView;
import com.norrarex.norrarex.redeemvoucher.VoucherActivityModule;
import com.norrarex.norrarex.retailerVouchers.ui.DetailedVoucherAlligatorActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;

@Module(
        includes = {
                VoucherDetailModule.ActivityBindings.class,
                VoucherActivityModule.class
        }
)
public final class VoucherDetailModule {

    // The Observable from getLifecycleEvents is passed on unchanged, and VoucherLifecycleFactory
    // rejects it if it is null.
    @Provides
    public final Observable<LifecycleEvent> provideLifecycle(DetailedVoucherAlligatorActivity activity) {
        return activity.getLifecycleEvents();
    }

    // Anything that injects VoucherDetailView gets the same activity instance that was passed in.
    @Provides
    public final VoucherDetailView provideActivity(DetailedVoucherAlligatorActivity activity) {
        return activity;
    }

    @Module
    public interface ActivityBindings {
        /**
         * Requests for VoucherDetailPresenter get VoucherDetailPresenterImpl.
         */
        @Binds
        VoucherDetailPresenter bindActivity(VoucherDetailPresenterImpl presenter);
    }
}
