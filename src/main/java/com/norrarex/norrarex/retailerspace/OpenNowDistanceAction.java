/*
 * Holds the open-now callback used when the outlet has a known distance. It sends today's closing
 * time and the distance together to the view through onLocationSet.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.response.Period;
import com.norrarex.norrarex.retailer.callbacks.OutletCallbacks;

final class OpenNowDistanceAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final Outlet outlet;
    final Period period;
    final OutletDataPresenter presenter;

    public final void dispatchOpenNow() {
        OutletCallbacks outletCallbacks = presenter.getView();
        Period period = this.period;
        String close = period != null ? period.getClose() : null;
        // A missing period or a missing closing time becomes an empty string.
        if (close == null) {
            close = "";
        }
        Double distance = outlet.getLocation().getDistance();
        // This throws on a null distance. The presenter creates this action only in the branch
        // where the distance is non-null.
        kotlin.jvm.internal.Intrinsics.checkNotNull(distance);
        outletCallbacks.onLocationSet(close, distance);
    }

    @Override
    public Object invoke() {
        dispatchOpenNow();
        return kotlin.Unit.INSTANCE;
    }

    OpenNowDistanceAction(Outlet outlet, Period period, OutletDataPresenter presenter) {
        super(0);
        this.outlet = outlet;
        this.period = period;
        this.presenter = presenter;
    }
}
