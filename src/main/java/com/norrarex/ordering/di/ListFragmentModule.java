package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.AllergenInfoFragment;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;
import com.norrarex.ordering.voucherentry.VoucherEntryPresenter;
import com.norrarex.ordering.voucherentry.VoucherEntryPresenterImpl;
import com.norrarex.ordering.voucherentry.VoucherEntryView;

import dagger.Module;
import dagger.Provides;

import kotlin.a0.d.k_2;

/**
 * Bindings for AllergenInfoFragment, which serves as its own VoucherEntryView.
 */
@Module
public final class ListFragmentModule {
    @Provides
    public final OrderingActivityInterface provideActivityNavigator(OrderingActivity orderingActivity) {
        k_2.f(orderingActivity, "activity");
        return orderingActivity;
    }

    @Provides
    public final VoucherEntryView provideFragmentView(AllergenInfoFragment allergenInfoFragment) {
        k_2.f(allergenInfoFragment, "fragment");
        return allergenInfoFragment;
    }

    @Provides
    public final VoucherEntryPresenter providePresenter(AllergenInfoFragment allergenInfoFragment) {
        k_2.f(allergenInfoFragment, "fragment");
        return new VoucherEntryPresenterImpl(allergenInfoFragment, allergenInfoFragment.getLifecycleObservable());
    }
}
