/*
 * Binds an OutletItem onto a row. clear, inherited from Clearable, runs before each bind.
 */
package com.norrarex.norrarex.discover.view;

import com.norrarex.norrarex.viewholders.Clearable;

public interface OutletBinder extends Clearable {
    void bind(OutletItem discoverDataHolder);
}
