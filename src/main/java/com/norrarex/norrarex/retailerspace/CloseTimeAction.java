/*
 * Holds the open-now callback used when an outlet has no known distance. It sends today's closing
 * time from the matched period to the view through onError.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.response.Period;
import com.norrarex.norrarex.retailer.callbacks.OutletCallbacks;

final class CloseTimeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final Period period;
    final OutletDataPresenter presenter;

    public final void dispatchCloseTime() {
        OutletCallbacks outletCallbacks = presenter.getView();
        Period period = this.period;
        String close = period != null ? period.getClose() : null;
        // A missing period or a missing closing time is sent as an empty string, not as null.
        if (close == null) {
            close = "";
        }
        outletCallbacks.onError(close);
    }

    @Override
    public Object invoke() {
        dispatchCloseTime();
        return kotlin.Unit.INSTANCE;
    }

    CloseTimeAction(Period period, OutletDataPresenter presenter) {
        super(0);
        this.period = period;
        this.presenter = presenter;
    }
}
