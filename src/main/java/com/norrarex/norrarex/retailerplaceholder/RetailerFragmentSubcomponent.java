/*
 * Dagger subcomponent for one RetailerPlaceholderFragment. Its factory takes the fragment as a
 * bound instance, which the module's provider methods then receive, and the resulting injector
 * fills the fragment's @Inject fields.
 */
package com.norrarex.norrarex.retailerplaceholder;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {RetailerFragmentModule.class})
public interface RetailerFragmentSubcomponent extends AndroidInjector<RetailerPlaceholderFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<RetailerPlaceholderFragment> {
        @Override
        AndroidInjector<RetailerPlaceholderFragment> create(@BindsInstance RetailerPlaceholderFragment any);
    }
}
