/*
 * Dagger subcomponent that injects an OrderReviewFragment using OrderingFragmentModule2. The
 * factory's bound instance lets that module's providers receive the fragment.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderReviewFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {OrderingFragmentModule2.class})
public interface OrderingListSubcomponent extends AndroidInjector<OrderReviewFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<OrderReviewFragment> {
        /**
         * Each call yields an injector tied to the supplied fragment.
         */
        @Override
        AndroidInjector<OrderReviewFragment> create(@BindsInstance OrderReviewFragment orderReviewFragment);
    }
}
