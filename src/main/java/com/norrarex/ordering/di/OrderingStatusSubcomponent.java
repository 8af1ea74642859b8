package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.BasketFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects BasketFragment with bindings from BasketModule. The fragment passed to create is bound
 * as an instance.
 */
@Subcomponent(modules = {BasketModule.class})
public interface OrderingStatusSubcomponent extends AndroidInjector<BasketFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<BasketFragment> {
        @Override
        AndroidInjector<BasketFragment> create(@BindsInstance BasketFragment basketFragment);
    }
}
