/*
 * Turns one OutletItem into calls on a DiscoverView. bind sets, in this order, the click handler
 * and logo, the name, the location, the retailer type and the opening state. Today's day number is
 * read lazily through TodayLookup on first use and then cached for this presenter's lifetime. It
 * is compared directly with each opening period's day.
 */
package com.norrarex.norrarex.discover.view;

import com.norrarex.lib.io.model.yoyo.OpeningHours;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.response.Period;
import com.norrarex.norrarex.discover.map.OutletWithRetailer;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DiscoverPresenter implements OutletBinder {
    private final Lazy<Integer> today;
    private final DiscoverView view;
    private final OutletListener mvpView;

    public DiscoverPresenter(DiscoverView view, OutletListener mvpView) {
        this.view = view;
        this.mvpView = mvpView;
        this.today = LazyKt.lazy(TodayLookup.instance);
    }

    private final int getToday() {
        return ((Number) today.getValue()).intValue();
    }

    private final void showLocation(Outlet outlet) {
        // Assumes the outlet has a location. A null distance falls back to showing the address
        // alone.
        Number distance = outlet.getLocation().getDistance();
        if (distance != null) {
            double distanceKm = distance.doubleValue();
            view.showDistance(outlet.getAddress(), distanceKm);
        } else {
            view.showAddress(outlet.getAddress());
        }
    }

    private final void showOpeningHours(OpeningHours openingHours) {
        Period openPeriod = null;

        // The first period whose day equals today is chosen. If none matches, openPeriod stays
        // null.
        for (Period period : openingHours.getPeriods()) {
            if (period.getDay() == getToday()) {
                openPeriod = period;
                break;
            }
        }

        // Checked first: with no periods at all, hours are unavailable whatever openNow says.
        if (openingHours.getPeriods().isEmpty()) {
            view.showHoursUnavailable();
        } else if (openingHours.getOpenNow() && ((openPeriod != null ? openPeriod.getClose() : null) == null || (openPeriod != null ? openPeriod.getClose() : null).length() == 0)) {
            view.showStoreClosed();
        } else if (openingHours.getOpenNow() && (openPeriod != null ? openPeriod.getClose() : null) != null) {
            view.showOpenUntil(openPeriod != null ? openPeriod.getClose() : null);
        } else {
            // Any other case, including openNow false, shows the store as closed.
            view.showStoreClosed();
        }
    }

    @Override
    public void bind(OutletItem discoverDataHolder) {
        OutletWithRetailer outlet = discoverDataHolder.getOutlet();
        RetailerSpace retailerSpace = outlet.getRetailer();

        // The click handler and logo need the retailer, so they are only set when one exists.
        // Without one both are cleared, so a recycled row keeps nothing of its last outlet.
        if (retailerSpace != null) {
            view.setOnOutletClick(retailerSpace, outlet.getOutlet());
            view.showRetailerLogo(retailerSpace);
        } else {
            view.setOnOutletClick(null, null);
            view.showRetailerLogo(null);
        }

        view.setName(outlet.getOutlet().getName());
        showLocation(outlet.getOutlet());
        RetailerSpace retailer = outlet.getRetailer();
        view.showRetailerType(retailer != null ? retailer.getType() : null);
        showOpeningHours(outlet.getOutlet().getOpeningHours());
    }

    @Override
    public void clear() {

    }
}
