package com.norrarex.addLoyaltyCard.di;

import dagger.Module;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = LoyaltySummarySubcomponent.class)
public interface EmptyBindingModule {

    @Binds
    @IntoMap
    @ClassKey(LoyaltySummaryActivity.class)
    AndroidInjector.Factory<?> bindLoyaltySummaryActivityInjectorFactory(LoyaltySummarySubcomponent.LoyaltySummarySubcomponentFactory factory);
}
