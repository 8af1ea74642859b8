package com.norrarex.ordering.di;

import dagger.Module;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.PaymentErrorDialogFragment;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = {OrderingActivitySubcomponent.class, OrderingFragmentSubcomponent2.class})
public abstract interface EmptyBindingModule {

    @Binds
    @IntoMap
    @ClassKey(OrderingActivity.class)
    AndroidInjector.Factory<?> bindOrderingActivityInjectorFactory(OrderingActivitySubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(PaymentErrorDialogFragment.class)
    AndroidInjector.Factory<?> bindPaymentErrorDialogFragmentInjectorFactory(OrderingFragmentSubcomponent2.Factory factory);
}
