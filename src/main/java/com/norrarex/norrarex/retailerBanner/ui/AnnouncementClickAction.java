/*
 * Packs a retailer id, name and index into a one-argument Kotlin function that, applied to a
 * RetailerEvents, hands the three values to its onResult.
 */
package com.norrarex.norrarex.retailerBanner.ui;

import com.norrarex.norrarex.retailer.RetailerEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AnnouncementClickAction extends Lambda implements Function1 {
    private final int retailerId;
    private final String name;
    private final int index;

    AnnouncementClickAction(final int retailerId, final String name, final int index) {
        super(1);
        this.retailerId = retailerId;
        this.name = name;
        this.index = index;
    }

    public final void dispatch(RetailerEvents retailerEvents) {
        retailerEvents.onResult(this.retailerId, this.name, this.index);
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a RetailerEvents, or the cast throws ClassCastException; Unit is
        // returned because the function contract needs an Object.
        dispatch((RetailerEvents) o);
        return Unit.INSTANCE;
    }
}
