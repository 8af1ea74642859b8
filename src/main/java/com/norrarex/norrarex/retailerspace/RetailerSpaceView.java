package com.norrarex.norrarex.retailerspace;

import com.norrarex.norrarex.mvp.BasePresenter2;
import com.norrarex.norrarex.retailer.RetailerNavigator;
import com.norrarex.norrarex.retailer.RetailerSpaceListener;
import com.norrarex.norrarex.state.screen.ViewState;

/**
 * getEvents carries SealedBase values such as RetailerSpaceNone and RetailerSpaceSwitch;
 * observeSwitch emits ExclusiveStateBase values.
 */
public interface RetailerSpaceView extends BasePresenter2<RetailerNavigator>, RetailerSpaceListener {
    h.b.l_2<SealedBase> getEvents();

    void reload();

    h.b.l_2<ViewState> getState();

    h.b.s<ExclusiveStateBase> observeSwitch();
}
