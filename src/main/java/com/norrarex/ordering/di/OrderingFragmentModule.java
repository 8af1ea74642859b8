/*
 * Dagger module with the bindings for an AddNotesFragment. The activity serves as navigator, and
 * the fragment serves as the promo code view. The presenter is built from the fragment and its
 * lifecycle events, so the presenter drives the same fragment it observes.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.AddNotesFragment;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;
import com.norrarex.ordering.promocode.PromoCodePresenter;
import com.norrarex.ordering.promocode.PromoCodePresenterImpl;
import com.norrarex.ordering.promocode.PromoCodeView;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

@Module
public final class OrderingFragmentModule {
    @Provides
    public final OrderingActivityInterface provideActivityNavigator(OrderingActivity orderingActivity) {
        // Fails fast on a null activity.
        Intrinsics.checkNotNullParameter(orderingActivity, "activity");
        return orderingActivity;
    }

    @Provides
    public final PromoCodeView provideFragmentView(AddNotesFragment addNotesFragment) {
        Intrinsics.checkNotNullParameter(addNotesFragment, "fragment");
        return addNotesFragment;
    }

    @Provides
    public final PromoCodePresenter provideOrderPresenter(AddNotesFragment addNotesFragment) {
        Intrinsics.checkNotNullParameter(addNotesFragment, "fragment");
        // Because this method is unscoped, each request builds a new PromoCodePresenterImpl.
        return new PromoCodePresenterImpl(addNotesFragment, addNotesFragment.getLifecycleEvents());
    }
}
