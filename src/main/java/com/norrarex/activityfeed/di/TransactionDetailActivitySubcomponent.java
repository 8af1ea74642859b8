/*
 * Dagger subcomponent that injects a TransactionDetailActivity, using
 * TransactionDetailPresenterModule to build its presenter.
 */
package com.norrarex.activityfeed.di;

import com.norrarex.activityfeed.ui.activities.TransactionDetailActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules={TransactionDetailPresenterModule.class})
public interface TransactionDetailActivitySubcomponent extends AndroidInjector<TransactionDetailActivity> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<TransactionDetailActivity> {
        /**
         * The activity bound here becomes both the presenter's view and its lifecycle source in
         * that module.
         */
        @Override
        AndroidInjector<TransactionDetailActivity> create(
        @BindsInstance TransactionDetailActivity instance);
    }

}
