/*
 * Row-level view operations: set an icon resource, set label text, and attach handling for an
 * ordering partner and its retailer space.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

public interface OrderingView {
    void setIcon(int resource);

    void setLabel(String label);

    void showOrderingPartner(OrderingPartner orderingPartner, RetailerSpace retailerSpace);
}
