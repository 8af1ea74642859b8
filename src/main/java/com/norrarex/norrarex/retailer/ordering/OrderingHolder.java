/*
 * Ordering option that routes itself to its own binder callback and reports a fixed order type.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.norrarex.account.model.OrderType2;

public interface OrderingHolder {
    void accept(final RetailerOrderingBinder retailerOrderingDataBinder);

    OrderType2 getType();
}
