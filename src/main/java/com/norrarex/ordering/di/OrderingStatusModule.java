/*
 * Dagger module with the bindings for an ApplyVouchersFragment. The activity serves as navigator,
 * and the fragment serves as the voucher list view. The voucher apply presenter combines the
 * fragment, its lifecycle events, a VoucherRepository and a CrashLogger. The repository and logger
 * must come from a parent graph, because this module does not provide them.
 */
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

import kotlin.jvm.internal.Intrinsics;

@Module
public final class OrderingStatusModule {
    @Provides
    public final OrderingActivityInterface provideStatusNavigator(OrderingActivity orderingActivity) {
        Intrinsics.checkNotNullParameter(orderingActivity, "activity");
        return orderingActivity;
    }

    /**
     * Each argument is null-checked before construction, so a missing dependency fails here rather
     * than inside the presenter.
     */
    @Provides
    public final VoucherApplyPresenter provideVoucherPresenter(ApplyVouchersFragment applyVouchersFragment, VoucherRepository voucherRepository, CrashLogger crashLogger) {
        Intrinsics.checkNotNullParameter(applyVouchersFragment, "fragment");
        Intrinsics.checkNotNullParameter(voucherRepository, "voucherCodeInteractor");
        Intrinsics.checkNotNullParameter(crashLogger, "crashlyticsService");
        // The fragment is passed twice: once as the presenter's view, and once as the source of
        // its lifecycle events.
        return new VoucherApplyPresenterImpl(applyVouchersFragment, applyVouchersFragment.getLifecycleEvents(), voucherRepository, crashLogger);
    }

    /**
     * The view binding and the presenter's view are the same fragment object.
     */
    @Provides
    public final VoucherListView provideView(ApplyVouchersFragment applyVouchersFragment) {
        Intrinsics.checkNotNullParameter(applyVouchersFragment, "fragment");
        return applyVouchersFragment;
    }
}
