/*
 * Contract for a retailer-space component. It exposes SealedBase events and switcher view states
 * as observables, takes ExclusiveStateBase inputs through an observer, and can be told to reload.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.norrarex.mvp.BasePresenter2;
import com.norrarex.norrarex.retailer.RetailerNavigator;
import com.norrarex.norrarex.retailer.RetailerSpaceListener;
import com.norrarex.norrarex.placesFragment.mvi.RetailerSwitcherViewState;

public interface RetailerSpaceView extends BasePresenter2<RetailerNavigator>, RetailerSpaceListener {
    io.reactivex.Observable<SealedBase> getEvents();

    void reload();

    io.reactivex.Observable<RetailerSwitcherViewState> getState();

    io.reactivex.Observer<ExclusiveStateBase> observeSwitch();
}
