/*
 * Static provision helper that forwards the fragment, voucher repository and crash logger to
 * OrderingStatusModule.provideVoucherPresenter. It returns the resulting presenter, and
 * Preconditions.checkNotNull throws a NullPointerException if that presenter is null.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.ApplyVouchersFragment;
import com.norrarex.ordering.voucherapply.VoucherApplyPresenter;
import com.norrarex.norrarex.logging.CrashLogger;
import com.norrarex.norrarex.vouchers.VoucherRepository;

import dagger.internal.Preconditions;

public final class ProvideVoucherPresenterFactory implements Factory<VoucherApplyPresenter> {
    public static VoucherApplyPresenter provideVoucherPresenter(OrderingStatusModule module, ApplyVouchersFragment fragment, VoucherRepository voucherRepository, CrashLogger crashLogger) {
        VoucherApplyPresenter presenter = module.provideVoucherPresenter(fragment, voucherRepository, crashLogger);
        // The module has already null-checked its three inputs, and this line checks its output.
        Preconditions.checkNotNull(presenter);
        return presenter;
    }
}
