/*
 * Dagger subcomponent that injects an ApplyVouchersFragment using OrderingStatusModule. Its
 * factory binds the fragment instance so that module can build the voucher presenter and view from
 * it.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.ApplyVouchersFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {OrderingStatusModule.class})
public interface OrderingFragmentSubcomponent extends AndroidInjector<ApplyVouchersFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ApplyVouchersFragment> {
        /**
         * The fragment given here is the one OrderingStatusModule receives as a parameter.
         */
        @Override
        AndroidInjector<ApplyVouchersFragment> create(@BindsInstance ApplyVouchersFragment applyVouchersFragment);
    }
}
