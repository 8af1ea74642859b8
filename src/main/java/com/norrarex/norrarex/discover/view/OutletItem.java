/*
 * Wraps one OutletWithRetailer as a list item. bind hands this item to a binder, which reads the
 * outlet back through getOutlet.
 */
package com.norrarex.norrarex.discover.view;

import com.norrarex.norrarex.discover.map.OutletWithRetailer;

public final class OutletItem extends BaseItem {
    private final OutletWithRetailer outlet;

    public OutletItem(OutletWithRetailer outlet) {
        this.outlet = outlet;
    }

    public void bind(OutletBinder binder) {
        binder.bind(this);
    }

    public final OutletWithRetailer getOutlet() {
        return outlet;
    }
}
