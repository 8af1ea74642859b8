package com.norrarex.activityfeed.di;

import dagger.Module;
import com.norrarex.activityfeed.ui.activities.TransactionDetailActivity;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = TransactionDetailActivitySubcomponent.class)
public interface EmptyDetailModule {

    @Binds
    @IntoMap
    @ClassKey(TransactionDetailActivity.class)
    AndroidInjector.Factory<?> bindTransactionDetailActivityInjectorFactory(TransactionDetailActivitySubcomponent.Builder factory);
}
