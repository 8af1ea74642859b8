package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.norrarex.retailer.callbacks.OutletCallbacks;

/**
 * Closed action used when the outlet has a distance. It reports only the distance, through
 * onDistanceChanged; no hours are passed.
 */
final class CloseDistanceAction extends kotlin.a0.d.l_2 implements kotlin.a0.c.a {
    final Outlet outlet;
    final OutletDataPresenter presenter;

    public final void dispatchDistance() {
        OutletCallbacks outletCallbacks = presenter.getView();
        Double distance = outlet.getLocation().getDistance();
        kotlin.a0.d.k_2.d(distance);
        outletCallbacks.onDistanceChanged(distance);
    }

    @Override
    public Object invoke() {
        dispatchDistance();
        return kotlin.u.a;
    }

    CloseDistanceAction(Outlet outlet, OutletDataPresenter presenter) {
        super(0);
        this.outlet = outlet;
        this.presenter = presenter;
    }
}
