/*
 * Dagger subcomponent built once for each LinkCardFragment; its factory takes the fragment as a
 * bound instance so LinkCardModule can provide it.
 */
package com.norrarex.wallet.linkcard;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
        modules = {LinkCardModule.class}
)
public interface LinkCardSubcomponent extends AndroidInjector<LinkCardFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LinkCardFragment> {

        @Override
        AndroidInjector<LinkCardFragment> create(@BindsInstance LinkCardFragment instance);
    }
}
