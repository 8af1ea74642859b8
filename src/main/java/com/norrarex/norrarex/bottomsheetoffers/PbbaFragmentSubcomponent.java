/*
 * Dagger subcomponent that injects a PurchaseBottomSheetFragment using PbbaOffersModule; its
 * factory binds the fragment itself as an instance, so module providers can take it as a
 * parameter.
 */
package com.norrarex.norrarex.bottomsheetoffers;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
        modules = {PbbaOffersModule.class}
)
public interface PbbaFragmentSubcomponent extends AndroidInjector<PurchaseBottomSheetFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PurchaseBottomSheetFragment> {
        @Override
        AndroidInjector<PurchaseBottomSheetFragment> create(@BindsInstance PurchaseBottomSheetFragment instance);
    }
}
