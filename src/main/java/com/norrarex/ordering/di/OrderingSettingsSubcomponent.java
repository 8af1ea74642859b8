/*
 * Dagger subcomponent that injects a MenuSelectorBottomSheetFragment from VoucherViewModule. Its
 * factory binds the fragment instance so that module's providers can depend on it.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.MenuSelectorBottomSheetFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {VoucherViewModule.class})
public interface OrderingSettingsSubcomponent extends AndroidInjector<MenuSelectorBottomSheetFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MenuSelectorBottomSheetFragment> {
        @Override
        AndroidInjector<MenuSelectorBottomSheetFragment> create(@BindsInstance MenuSelectorBottomSheetFragment menuSelectorBottomSheetFragment);
    }
}
