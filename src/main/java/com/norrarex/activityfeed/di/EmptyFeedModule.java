/*
 * Registers the injector factory for each of three child fragments, keyed by fragment class, in
 * the map that dagger-android looks up when a fragment requests injection. Each class gets its own
 * subcomponent, named in the module header.
 */
package com.norrarex.activityfeed.di;

import dagger.Module;
import com.norrarex.activityfeed.ui.ActivityContentFragment;
import com.norrarex.activityfeed.ui.ActivityMessagesFragment;
import com.norrarex.activityfeed.ui.ActivityTransactionsFragment;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = {ListFragmentSubcomponent.class, PresenterFragmentSubcomponent.class, FeedFragmentSubcomponent.class})
public abstract class EmptyFeedModule {

    // Leads to a TransactionsPresenter built by ListPresenterModule.
    @Binds
    @IntoMap
    @ClassKey(ActivityTransactionsFragment.class)
    abstract AndroidInjector.Factory<?> bindActivityTransactionsFragmentInjectorFactory(ListFragmentSubcomponent.Builder factory);

    // Leads to a MessagesPresenter built by FeedPresenterModule.
    @Binds
    @IntoMap
    @ClassKey(ActivityMessagesFragment.class)
    abstract AndroidInjector.Factory<?> bindActivityMessagesFragmentInjectorFactory(PresenterFragmentSubcomponent.Builder factory);

    // Leads to FeedFragmentModule's presenter and view bindings.
    @Binds
    @IntoMap
    @ClassKey(ActivityContentFragment.class)
    abstract AndroidInjector.Factory<?> bindActivityContentFragmentInjectorFactory(FeedFragmentSubcomponent.Builder factory);
}
