/*
 * Wraps a retailer id, name and index into a Kotlin one-argument function; applying it to a
 * RetailerEvents forwards those three values to onResult.
 */
package com.norrarex.norrarex.retailerBanner.ui;

import com.norrarex.norrarex.retailer.RetailerEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SelectBannerAction extends Lambda implements Function1 {
    private final int retailerId;
    private final String name;
    private final int index;

    SelectBannerAction(final int retailerId, final String name, final int index) {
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
        // A non-RetailerEvents argument fails the cast with ClassCastException; Unit.INSTANCE
        // fills the required Object return.
        dispatch((RetailerEvents) o);
        return Unit.INSTANCE;
    }
}
