/*
 * Per-fragment injection scope: its factory takes the fragment instance, binds it into the graph
 * and installs StampCardFragmentModule, whose providers need that fragment.
 */
package com.norrarex.norrarex.stampcarddetail;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
        modules = StampCardFragmentModule.class
)
public interface StampCardNcaDetailSubcomponent extends AndroidInjector<StampCardNcaDetailFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StampCardNcaDetailFragment> {
        @Override
        AndroidInjector<StampCardNcaDetailFragment> create(
                @BindsInstance
                StampCardNcaDetailFragment fragment);
    }
}
