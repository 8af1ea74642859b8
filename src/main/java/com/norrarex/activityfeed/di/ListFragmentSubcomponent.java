/*
 * Dagger subcomponent that injects an ActivityTransactionsFragment, with ListPresenterModule
 * providing its presenter.
 */
package com.norrarex.activityfeed.di;

import com.norrarex.activityfeed.ui.ActivityTransactionsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules={ListPresenterModule.class})
public interface ListFragmentSubcomponent extends AndroidInjector<ActivityTransactionsFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<ActivityTransactionsFragment> {
        /**
         * The fragment bound here is the parameter ListPresenterModule needs to build the
         * presenter.
         */
        @Override
        AndroidInjector<ActivityTransactionsFragment> create(
        @BindsInstance ActivityTransactionsFragment instance);
    }

}
