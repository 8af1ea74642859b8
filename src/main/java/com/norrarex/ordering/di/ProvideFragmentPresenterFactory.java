package com.norrarex.ordering.di;

import com.norrarex.ordering.promocode.PromoCodePresenter;
import com.norrarex.ordering.ui.AddNotesFragment;

import dagger.a.c;
import dagger.a.g_2;

public final class ProvideFragmentPresenterFactory implements c<PromoCodePresenter> {
    /**
     * Returns the presenter built by provideOrderPresenter, so it is a new instance on every call.
     */
    public static PromoCodePresenter provideFragmentPresenter(OrderingFragmentModule module, AddNotesFragment fragment) {
        PromoCodePresenter presenter = module.provideOrderPresenter(fragment);
        g_2.e(presenter);
        return presenter;
    }
}
