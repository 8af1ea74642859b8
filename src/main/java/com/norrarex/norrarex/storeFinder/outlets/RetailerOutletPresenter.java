/*
 * Contract for binding one store list row; stand_alone picks between opening the outlet's details
 * and handing the tap to the selection listener.
 */
package com.norrarex.norrarex.storeFinder.outlets;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.norrarex.outlet.selector.OutletSelectionListener;
import com.norrarex.norrarex.viewholders.Clearable;

public interface RetailerOutletPresenter extends Clearable {

    void bindRetailerOutlet(Outlet outlet, boolean stand_alone, int position, OutletSelectionListener retailerNavigationInterface);
}
