/*
 * Row operations the retailer presenter drives: the text fields, one of three opening-hours
 * states, and one of two click bindings chosen by whether the outlet stands alone.
 */
package com.norrarex.norrarex.storeFinder.outlets;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.norrarex.outlet.selector.OutletSelectionListener;

public interface StoreListView {

    void bindItemClick(Outlet outlet, int position);

    void setName(String string);

    void setAddress(String string);

    void setDistance(Double distance);

    void bindRetailerClick(Outlet outlet, OutletSelectionListener retailerNavigationInterface);

    void showOpeningHoursClosed();

    void showOpeningHoursUnavailable();

    void showOpeningHours(String string);
}
