package com.norrarex.shared.di;

import com.norrarex.norrarex.di.component.MainSubcomponent;
import com.norrarex.norrarex.di.component.ScreenSubcomponent;
import com.norrarex.norrarex.fragments.PaymentMethodBottomSheet;
import com.norrarex.norrarex.modaldialog.ModalDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factories of the dialogs that several screens show, at the app level so that
 * every host sees them.
 */
@Module(subcomponents = {MainSubcomponent.class, ScreenSubcomponent.class})
public interface SharedBindingModule {

    @Binds
    @IntoMap
    @ClassKey(ModalDialogFragment.class)
    AndroidInjector.Factory<?> bindModalDialogFragmentInjectorFactory(MainSubcomponent.MainSubcomponentFactory factory);

    @Binds
    @IntoMap
    @ClassKey(PaymentMethodBottomSheet.class)
    AndroidInjector.Factory<?> bindPaymentMethodBottomSheetInjectorFactory(ScreenSubcomponent.Factory factory);
}
