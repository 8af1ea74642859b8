/*
 * Dagger module for ModalActivity. The activity supplies its lifecycle event stream and serves as
 * the VoucherActivityView, while VoucherSharePresenter fills the ModalActivityView role.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.voucher2.VoucherSharePresenter;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.ui.activities.ModalActivityView;
import com.norrarex.norrarex.ui.activities.VoucherActivityView;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Pulls in ModalBindingsModule so its ModalActivityView binding comes with this module.
 */
@Module(includes = {ModalActivityModule.ModalBindingsModule.class})
public final class ModalActivityModule {

    // This is an interface because @Binds methods must be abstract, and since @Binds has no body,
    // Dagger must be able to build VoucherSharePresenter from some other binding or constructor.
    @Module
    public interface ModalBindingsModule {
        /**
         * Requests for ModalActivityView get the VoucherSharePresenter binding.
         */
        @Binds
        ModalActivityView bindModalPresenter(VoucherSharePresenter presenter);
    }

    @Provides
    public final io.reactivex.Observable<LifecycleEvent> provideModalLifecycle(ModalActivity activity) {
        return activity.getLifecycleEvents();
    }

    @Provides
    public final VoucherActivityView provideModalView(ModalActivity activity) {
        return activity;
    }


}
