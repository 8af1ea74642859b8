/*
 * Contract for the retailer screen's view model. It accepts view events through an Observer and
 * emits retailer view events and state as Observables. It also builds menu items from a state and
 * a retailer, and decides for each index whether switching is allowed.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.retailer.events.RetailerViewEvent;
import com.norrarex.norrarex.retailer.events.ViewEvent;

import java.util.List;

public interface RetailerViewModel{
    io.reactivex.Observer<ViewEvent> observeLoad();
    io.reactivex.Observable<RetailerViewEvent> observeItems();
    List<MenuItem2> buildItems(RetailerState state, RetailerSpace retailer);
    boolean isSwitchable(int index);
    io.reactivex.Observable<RetailerState> getState();
}
