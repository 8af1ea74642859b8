package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.ApplyVouchersFragment;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;
import com.norrarex.ordering.ui.VoucherListView;
import com.norrarex.ordering.voucherapply.VoucherApplyPresenter;
import com.norrarex.ordering.voucherapply.VoucherApplyPresenterImpl;
import com.norrarex.norrarex.logging.CrashLogger;
import com.norrarex.norrarex.vouchers.VoucherRepository;

import dagger.Module;
import dagger.Provides;

import kotlin.a0.d.k_2;

/**
 * Bindings for ApplyVouchersFragment, which serves both as the VoucherListView and as the
 * presenter's view.
 */
@Module
public final class OrderingStatusModule {
    @Provides
    public final OrderingActivityInterface provideStatusNavigator(OrderingActivity orderingActivity) {
        k_2.f(orderingActivity, "activity");
        return orderingActivity;
    }

    @Provides
    public final VoucherApplyPresenter provideVoucherPresenter(ApplyVouchersFragment applyVouchersFragment, VoucherRepository voucherRepository, CrashLogger crashLogger) {
        k_2.f(applyVouchersFragment, "fragment");
        k_2.f(voucherRepository, "voucherCodeInteractor");
        k_2.f(crashLogger, "crashlyticsService");
        return new VoucherApplyPresenterImpl(applyVouchersFragment, applyVouchersFragment.getLifecycleObservable(), voucherRepository, crashLogger);
    }

    @Provides
    public final VoucherListView provideView(ApplyVouchersFragment applyVouchersFragment) {
        k_2.f(applyVouchersFragment, "fragment");
        return applyVouchersFragment;
    }
}
