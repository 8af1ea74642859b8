/*
 * Supplies the voucher fragment as both the VoucherView and the source of lifecycle events, and,
 * through the included interface module, binds VoucherDetailPresenter as VoucherPresenter so the
 * presenter is built by its injectable constructor.
 */
package com.norrarex.wallet.voucher;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(includes = {
        VoucherFragmentModule.VoucherPresenterModule.class
})
public final class VoucherFragmentModule {
    @Provides
    public final io.reactivex.Observable<LifecycleEvent> provideLifecycle(VoucherFragment fragment) {
        return fragment.getLifecycleEvents();
    }
    @Provides
    public final VoucherView provideView(VoucherFragment fragment) {
        return fragment;
    }

    @Module
    public interface VoucherPresenterModule {
        @Binds
        VoucherPresenter bindPresenter(VoucherDetailPresenter presenter);
    }
}
