/*
 * Holds a no-argument callback that reads the outlet's distance and passes it to the presenter's
 * view through onDistanceChanged. OutletDataPresenter uses it as the closed-state action when the
 * outlet's distance is known.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.norrarex.retailer.callbacks.OutletCallbacks;

final class CloseDistanceAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final Outlet outlet;
    final OutletDataPresenter presenter;

    public final void dispatchDistance() {
        OutletCallbacks outletCallbacks = presenter.getView();
        Double distance = outlet.getLocation().getDistance();
        // This throws if the distance is null. The presenter builds this action only in the branch
        // where the distance was already found to be non-null.
        kotlin.jvm.internal.Intrinsics.checkNotNull(distance);
        outletCallbacks.onDistanceChanged(distance);
    }

    @Override
    public Object invoke() {
        dispatchDistance();
        return kotlin.Unit.INSTANCE;
    }

    CloseDistanceAction(Outlet outlet, OutletDataPresenter presenter) {
        super(0);
        this.outlet = outlet;
        this.presenter = presenter;
    }
}
