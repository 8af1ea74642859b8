/*
 * Holds the no-hours callback for an outlet with a known distance. It reads the distance and
 * passes it to the view through onAmountChanged, and OutletDataPresenter picks it when the opening
 * hours list no periods.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.norrarex.retailer.callbacks.OutletCallbacks;

final class OutletDistanceAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final Outlet outlet;
    final OutletDataPresenter presenter;

    public final void dispatchDistanceAlt() {
        OutletCallbacks outletCallbacks = presenter.getView();
        Double distance = outlet.getLocation().getDistance();
        // This throws on a null distance. It is only built after the presenter has checked that
        // the distance is non-null.
        kotlin.jvm.internal.Intrinsics.checkNotNull(distance);
        outletCallbacks.onAmountChanged(distance);
    }

    @Override
    public Object invoke() {
        dispatchDistanceAlt();
        return kotlin.Unit.INSTANCE;
    }

    OutletDistanceAction(Outlet outlet, OutletDataPresenter presenter) {
        super(0);
        this.outlet = outlet;
        this.presenter = presenter;
    }
}
