/*
 * Display operations driven by DiscoverPresenter. Each bind calls exactly one location method and
 * exactly one of the three opening-state methods.
 */
package com.norrarex.norrarex.discover.view;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

public interface DiscoverView {
    void showDistance(String address, double distance);
    void showAddress(String address);
    void showStoreClosed();
    void showOpenUntil(String time);
    void setOnOutletClick(RetailerSpace retailerSpace, Outlet outlet);
    void setName(String name);
    void showHoursUnavailable();
    void showRetailerType(String type);
    void showRetailerLogo(RetailerSpace retailerSpace);
}
