/*
 * Dagger module with the bindings for an AllergenInfoFragment. The activity serves as the
 * navigation interface, and the fragment serves as the voucher entry view. A voucher entry
 * presenter is built from that same fragment and its lifecycle event stream, so view and presenter
 * always share one fragment.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.AllergenInfoFragment;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;
import com.norrarex.ordering.voucherentry.VoucherEntryPresenter;
import com.norrarex.ordering.voucherentry.VoucherEntryPresenterImpl;
import com.norrarex.ordering.voucherentry.VoucherEntryView;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

@Module
public final class ListFragmentModule {
    @Provides
    public final OrderingActivityInterface provideActivityNavigator(OrderingActivity orderingActivity) {
        // Throws at once on a null activity, before the activity is handed out as the navigator.
        Intrinsics.checkNotNullParameter(orderingActivity, "activity");
        return orderingActivity;
    }

    @Provides
    public final VoucherEntryView provideFragmentView(AllergenInfoFragment allergenInfoFragment) {
        Intrinsics.checkNotNullParameter(allergenInfoFragment, "fragment");
        return allergenInfoFragment;
    }

    @Provides
    public final VoucherEntryPresenter providePresenter(AllergenInfoFragment allergenInfoFragment) {
        Intrinsics.checkNotNullParameter(allergenInfoFragment, "fragment");
        // Having no scope annotation, this method builds a new presenter each time the binding is
        // requested.
        return new VoucherEntryPresenterImpl(allergenInfoFragment, allergenInfoFragment.getLifecycleEvents());
    }
}
