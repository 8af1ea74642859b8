/*
 * Callback fired when a row is clicked, receiving that row's retailer and outlet.
 */
package com.norrarex.norrarex.discover.view;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

public interface OutletListener {
    void onOutletClick(RetailerSpace retailerSpace, Outlet outlet);
}
