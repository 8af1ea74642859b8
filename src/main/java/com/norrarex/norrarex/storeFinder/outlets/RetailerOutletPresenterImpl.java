/*
 * Turns an outlet into calls on a store list row: address, distance, and an opening-hours state
 * chosen from today's period, then a name and click handler that depend on stand_alone. Today's
 * day comes from DayOfWeekProvider through a lazy value that each presenter reads once and keeps.
 */
package com.norrarex.norrarex.storeFinder.outlets;

import com.norrarex.lib.io.model.yoyo.OpeningHours;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.response.Period;
import com.norrarex.norrarex.outlet.selector.OutletSelectionListener;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RetailerOutletPresenterImpl implements RetailerOutletPresenter {

    private final StoreListView view;

    private final Lazy currentDayLazy;

    private int getCurrentDay() {
        return ((Number) currentDayLazy.getValue()).intValue();
    }

    private void bindOpeningHours(OpeningHours openingHours) {
        // Find today's opening period
        Iterator<Period> iterator = openingHours.getPeriods().iterator();
        Period todayPeriod = null;
        while (iterator.hasNext()) {
            Period period = iterator.next();
            if (period.getDay() == getCurrentDay()) {
                todayPeriod = period;
                break;
            }
        }
        // The checks run in order. An empty period list gives the unavailable text even when the
        // outlet is open now. Not open now, no period for today, or a null or empty close time all
        // give closed. Only otherwise is the close time shown.
        if (openingHours.getPeriods().isEmpty()) {
            view.showOpeningHoursUnavailable();
        } else if (!openingHours.getOpenNow()
                || (todayPeriod != null ? todayPeriod.getClose() : null) == null
                || todayPeriod.getClose().length() == 0
        ) {
            view.showOpeningHoursClosed();
        } else {
            // todayPeriod is non-null here, because a null one makes the close check above true.
            view.showOpeningHours(todayPeriod.getClose());
        }
    }

    public RetailerOutletPresenterImpl(StoreListView view) {
        this.view = view;

        this.currentDayLazy = LazyKt.lazy(DayOfWeekProvider.instance);
    }

    @Override
    public void bindRetailerOutlet(Outlet outlet, boolean stand_alone, int position, OutletSelectionListener retailerNavigationInterface) {
        view.setAddress(outlet.getAddress());
        view.setDistance(outlet.getLocation().getDistance());
        bindOpeningHours(outlet.getOpeningHours());
        if (stand_alone) {
            view.setName(outlet.getName());
            view.bindItemClick(outlet, position);
        } else {
            // Rows that are not stand-alone prefix the retailer name: retailer "A" with outlet "B"
            // gives "A - B". Their taps go to the selection listener instead of opening the
            // details.
            view.setName(outlet.getRetailerName() + " - " + outlet.getName());
            view.bindRetailerClick(outlet, retailerNavigationInterface);
        }
    }
}
