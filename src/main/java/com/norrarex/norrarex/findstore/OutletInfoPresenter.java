/*
 * Turns an outlet's data into calls on a FindStoreView and logs analytics for the outlet
 * information screen. showOutletDirections is the main entry point. It sets up the location,
 * amenities, map and ordering views, then hands the outlet's opening periods to showOpeningHours.
 * That method merges runs of consecutive weekdays with equal hours into OpeningPeriod entries and
 * adds an OpeningDay without times for each day 1 to 7 that has no period. It then sorts the
 * entries by first day and passes the list to the view. showOutletDetails and showSearchError each
 * log a button event and forward one value to the view.
 */
package com.norrarex.norrarex.findstore;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.response.Period;
import com.norrarex.norrarex.outlet.selector.OpeningHoursAdapter.OpeningDay;
import com.norrarex.norrarex.outlet.selector.OpeningHoursAdapter.OpeningHoursItem;
import com.norrarex.norrarex.outlet.selector.OpeningHoursAdapter.OpeningPeriod;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.utils.OutletExtensions;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class OutletInfoPresenter extends BasePresenter implements FindStorePresenterContract {

    private final FindStoreView view;
    private final AnalyticsTracker analyticsService;
    private final AppConfigService appConfigService;
    /**
     * Day numbers 1 to 7 that buildClosedDays checks for periods; the merge in showOpeningHours
     * only joins periods on days up to 5.
     */
    private final List<Integer> daysOfWeek = Arrays.asList(
            1,
            2,
            3,
            4,
            5,
            6,
            7
    );

    @Inject
    public OutletInfoPresenter(
            @NotNull final Observable<LifecycleEvent> lifecycle,
            @NotNull final FindStoreView view,
            @NotNull final AnalyticsTracker analyticsService,
            @NotNull final AppConfigService appConfigServiceInterface
    ) {
        this.view = view;
        this.analyticsService = analyticsService;
        this.appConfigService = appConfigServiceInterface;
    }

    /**
     * An empty period list shows the loading state rather than a list. Otherwise each period
     * either starts a new entry or was already absorbed into the run of an earlier entry.
     * indexOfLastClosing holds the index of the last period used so far, so periods up to it are
     * skipped.
     */
    private void showOpeningHours(List<? extends Period> date) {
        if (date.isEmpty()) {
            getView().showLoading();
        } else {
            List<OpeningHoursItem> list = new ArrayList();
            int indexOfLastClosing = -1;
            int index = 0;
            // Example with periods for days 1, 2 and 3 at equal hours, day 4 at other hours, and
            // day 6: day 1 extends through index 2 and becomes OpeningPeriod(1, 3), and days 2 and
            // 3 are skipped. Day 4 stops at day 6 and becomes OpeningDay(4), and day 6 reaches the
            // end and becomes OpeningDay(6). buildClosedDays then adds days 5 and 7.
            for (Object item : date) {
                int localIndex = index;
                index = index + 1;
                Period period = (Period) item;

                // Following weekdays (day <= 5) with the same opening and closing times are merged into one period.
                if (localIndex > indexOfLastClosing) {
                    int periodIndex = index;
                    boolean isPeriod = true;
                    // Joins the next period only while it falls on a day up to 5, comes on the day
                    // right after the previous period and has equal open and close values. So
                    // merging needs the list ordered by day, and a second period on the same day
                    // always ends the run.
                    while (periodIndex <= date.size() - 1 && date.get(periodIndex).getDay() <= 5
                            && date.get(periodIndex).getDay() == date.get(periodIndex - 1).getDay() + 1 && isPeriod) {
                        if (Objects.equals(period.getClose(), date.get(periodIndex).getClose()) && Objects.equals(period.getOpen(), date.get(periodIndex).getOpen())) {
                            periodIndex = periodIndex + 1;
                        } else {
                            isPeriod = false;
                        }
                    }
                    indexOfLastClosing = periodIndex - 1;
                    // periodIndex still equal to index means no following period was joined, so a
                    // single day is emitted; otherwise the run spans from this day to the day at
                    // indexOfLastClosing.
                    if (periodIndex == index) {
                        list.add(new OpeningDay(period.getDay(), period.getOpen(), period.getClose()));
                    } else {
                        list.add(new OpeningPeriod(period.getDay(), date.get(indexOfLastClosing).getDay(), period.getOpen(), period.getClose()));
                    }
                }
            }
            // Closed days are appended before sorting, so they land in day order among the open
            // entries.
            list.addAll(buildClosedDays(date));
            Collections.sort(list, new OutletEntryComparator());
            getView().showOutletList(list);
        }
    }

    // Days of the week without any period are listed with no opening and closing times.
    private List<OpeningDay> buildClosedDays(List<? extends Period> data) {
        List<OpeningDay> closedDays = new ArrayList();
        // A day counts as open if any period carries that day number, so the inner loop stops at
        // the first match; a period numbered outside 1 to 7 never affects which days are closed.
        for (int day : daysOfWeek) {
            Period dayPeriod = null;
            for (Period data1 : data) {
                if (data1.getDay() == day) {
                    dayPeriod = data1;
                    break;
                }
            }
            if (dayPeriod == null) {
                closedDays.add(new OpeningDay(day, null, null));
            }
        }
        return closedDays;
    }

    public FindStoreView getView() {
        return this.view;
    }

    /**
     * Logs a Directions button press for the outlet information screen, then asks the view to show
     * the outlet's details.
     */
    @Override
    public void showOutletDetails(@NotNull Outlet outlet) {
        // The mask 2 selects the default value of the second parameter.
        AnalyticsTracker.Defaults.findStoreButtonPressedEvent(
                this.analyticsService,
                "Directions",
                null,
                "Outlet Information",
                2,
                null
        );
        getView().showOutletDetails(outlet);
    }

    /**
     * Fills the outlet information view in a fixed sequence: the location prompt or list hiding,
     * the outlet info, amenities, opening hours, the map, an analytics record of the outlet ID and
     * finally the ordering section. The outlet must carry opening hours with a period list, since
     * both are dereferenced without checks.
     */
    @Override
    public void showOutletDirections(@NotNull Outlet outlet) {
        if (this.appConfigService.isLocationEnabled()) {
            getView().hideOutletList();
        } else {
            getView().showNoLocationPrompt();
        }

        getView().showLocationUnavailable();
        getView().showOutletInfo(outlet);

        String[] array = outlet.getAmenitiesArray();
        // A null and an empty amenities array are treated alike and only hide the loading state;
        // any amenity makes the view request location permissions with that array.
        if (array == null ? true : array.length == 0) {
            getView().hideLoading();
        } else {
            FindStoreView view = getView();
            String[] amenities = outlet.getAmenitiesArray();
            view.requestLocationPermissions(amenities);
        }

        showOpeningHours(outlet.getOpeningHours().getPeriods());

        getView().showOutletOnMap(outlet);

        this.analyticsService.logOutletId(String.valueOf(outlet.getId()));

        // With order types the view shows the callout and the permission rationale; without them
        // it shows the location-required state.
        if (OutletExtensions.hasOrderTypes(outlet)) {
            getView().showOutletCallout(outlet);
            getView().showPermissionRationale();
        } else {
            getView().showLocationRequired();
        }
    }

    /**
     * Logs a Call button press and passes the phone number to the view as its search term.
     */
    @Override
    public void showSearchError(@NotNull String phoneNumber) {
        // The mask 2 selects the default value of the second parameter.
        AnalyticsTracker.Defaults.findStoreButtonPressedEvent(
                this.analyticsService,
                "Call",
                null,
                "Outlet Information",
                2,
                null
        );
        getView().showSearchTerm(phoneNumber);
    }

    /**
     * Orders opening-hours items by first day, so each period sits where its starting day would.
     */
    private static final class OutletEntryComparator implements Comparator<OpeningHoursItem> {

        OutletEntryComparator() {
        }

        // Items of any other type sort after all days of the week.
        @Override
        public int compare(@NotNull OpeningHoursItem a, @NotNull OpeningHoursItem b) {
            // Example: an OpeningPeriod from day 1 against OpeningDay 4 compares 1 with 4 and
            // sorts the period first. Two items with the same day compare equal and keep their
            // order, as Collections.sort is stable.
            return Integer.compare(a instanceof OpeningPeriod ? ((OpeningPeriod) a).getStartDay() : a instanceof OpeningDay ? ((OpeningDay) a).getDay() : 8,
                    b instanceof OpeningPeriod ? ((OpeningPeriod) b).getStartDay() : b instanceof OpeningDay ? ((OpeningDay) b).getDay() : 8);
        }
    }
}
