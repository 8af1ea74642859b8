/*
 * Injector for a single AppTutorialFragment. Its factory binds the fragment instance into the
 * graph, so bindings in AppTutorialModule can depend on it.
 */
package com.norrarex.norrarex.app_tutorial;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {AppTutorialModule.class})
public interface AppTutorialSubcomponent extends AndroidInjector<AppTutorialFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppTutorialFragment> {
        @Override
        AndroidInjector<AppTutorialFragment> create(@BindsInstance AppTutorialFragment instance);
    }
}
