/*
 * Dagger Android subcomponent that injects a LinkCardFragment with bindings from LinkCardModule.
 * The factory's @BindsInstance adds the fragment itself to the graph, so that module can depend on
 * it.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.linkcard2.LinkCardFragment;
import com.norrarex.norrarex.linkcard2.LinkCardModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {LinkCardModule.class})
public interface LinkCardFragmentSubcomponent extends AndroidInjector<LinkCardFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LinkCardFragment> {
        @Override
        AndroidInjector<LinkCardFragment> create(@BindsInstance LinkCardFragment instance);
    }
}
