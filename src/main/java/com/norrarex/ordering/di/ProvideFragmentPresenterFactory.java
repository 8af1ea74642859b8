/*
 * Static provision helper that builds the promo code presenter through OrderingFragmentModule. If
 * the presenter is null, Preconditions.checkNotNull throws a NullPointerException.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.promocode.PromoCodePresenter;
import com.norrarex.ordering.ui.AddNotesFragment;

import dagger.internal.Preconditions;

public final class ProvideFragmentPresenterFactory implements Factory<PromoCodePresenter> {
    public static PromoCodePresenter provideFragmentPresenter(OrderingFragmentModule module, AddNotesFragment fragment) {
        PromoCodePresenter presenter = module.provideOrderPresenter(fragment);
        // Ensures a null presenter never reaches the injected fragment.
        Preconditions.checkNotNull(presenter);
        return presenter;
    }
}
