package com.norrarex.activityfeed.di;

import dagger.Module;
import com.norrarex.activityfeed.ui.ActivityFeedFragment;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = DetailFragmentSubcomponent.class)
public interface EmptyGroupModule {

    @Binds
    @IntoMap
    @ClassKey(ActivityFeedFragment.class)
    AndroidInjector.Factory<?> bindActivityFeedFragmentInjectorFactory(DetailFragmentSubcomponent.Builder factory);
}
