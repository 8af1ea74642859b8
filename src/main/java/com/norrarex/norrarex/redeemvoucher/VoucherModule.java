/*
 * Dagger module that supplies RedeemVoucherBottomSheet as the VoucherView and exposes its
 * lifecycle events. Through the included interface, it also binds VoucherPresenterImpl as
 * VoucherPresenter.
 */
package com.norrarex.norrarex.redeemvoucher;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import javax.inject.Named;

@Module(includes = VoucherModule.VoucherBindingModule.class)
public final class VoucherModule {

    @Provides
    public final VoucherView provideView(RedeemVoucherBottomSheet fragment) {
        return fragment;
    }

    @Provides
    @Named("BottomSheetOffersLifecycle")
    public final Observable<LifecycleEvent> provideLifecycle(RedeemVoucherBottomSheet fragment) {
        return fragment.getLifecycleEvents();
    }

    @Module
    public interface VoucherBindingModule {
        @Binds
        VoucherPresenter bindVoucherPresenter(VoucherPresenterImpl presenter);
    }
}
