package com.norrarex.norrarex.retailer;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.retailer.model.PointsLoadedState;
import com.norrarex.norrarex.retailer.model.ScreenState;
import com.norrarex.norrarex.retailer.model.StampCardListLoadedState;
import com.norrarex.norrarex.retailer.model.VoucherListLoadedState;

import java.util.Collections;
import java.util.List;

/**
 * What the retailer dashboard shows: the retailer, whether its modules are still loading, the
 * module results of the last load round (HomeActionProcessor's ActionResults) and the header
 * counters with their previous values, so the header can count from the old number to the new.
 */
public final class RetailerState {
    private final boolean loading;
    private final RetailerSpace retailer;
    private final List<ScreenState> results;
    private final int previousPoints;
    private final int previousVouchers;
    private final int previousStamps;
    private Outlet outlet;
    private boolean favourited;

    public RetailerState(boolean loading, RetailerSpace retailer, List<ScreenState> results,
                         int previousPoints, int previousVouchers, int previousStamps) {
        this.loading = loading;
        this.retailer = retailer;
        this.results = results == null ? Collections.<ScreenState>emptyList() : results;
        this.previousPoints = previousPoints;
        this.previousVouchers = previousVouchers;
        this.previousStamps = previousStamps;
    }

    /** The loading state of retailer, counting on from the counters of previous (null: from 0). */
    public static RetailerState loading(RetailerSpace retailer, RetailerState previous) {
        return previous == null
                ? new RetailerState(true, retailer, null, 0, 0, 0)
                : new RetailerState(true, retailer, null, previous.points(), previous.vouchers(), previous.stamps());
    }

    /** The loaded state: results replace those of previous, whose counters become the old values. */
    public RetailerState withResults(List<ScreenState> newResults) {
        return loading
                ? new RetailerState(false, retailer, newResults, previousPoints, previousVouchers, previousStamps)
                : new RetailerState(false, retailer, newResults, points(), vouchers(), stamps());
    }

    public boolean isLoading() {
        return loading;
    }

    public RetailerSpace getRetailer() {
        return retailer;
    }

    public List<ScreenState> getResults() {
        return results;
    }

    public Outlet getOutlet() {
        return outlet;
    }

    public void setOutlet(Outlet outlet) {
        this.outlet = outlet;
    }

    public boolean isFavourited() {
        return favourited;
    }

    public void setFavourited(boolean favourited) {
        this.favourited = favourited;
    }

    public List<Points> getPointsList() {
        for (ScreenState result : results) {
            if (result instanceof PointsLoadedState) {
                return ((PointsLoadedState) result).getPoints();
            }
        }
        return Collections.emptyList();
    }

    /** The points balance: the sum of the retailer's point schemes. */
    public int points() {
        int total = 0;
        for (Points points : getPointsList()) {
            total += points.getCurrentPoints();
        }
        return total;
    }

    public int previousPoints() {
        return previousPoints;
    }

    public boolean hasPointsChange() {
        return points() != previousPoints;
    }

    public int vouchers() {
        for (ScreenState result : results) {
            if (result instanceof VoucherListLoadedState) {
                List<Voucher> vouchers = ((VoucherListLoadedState) result).getVoucherData();
                return vouchers.size();
            }
        }
        return 0;
    }

    public int previousVouchers() {
        return previousVouchers;
    }

    /** The stamps collected on all the retailer's stamp cards. */
    public int stamps() {
        int total = 0;
        for (ScreenState result : results) {
            if (result instanceof StampCardListLoadedState) {
                for (StampCard card : ((StampCardListLoadedState) result).getStampCards()) {
                    total += card.getCount();
                }
            }
        }
        return total;
    }

    public int previousStamps() {
        return previousStamps;
    }

    public boolean hasStampsChange() {
        return stamps() != previousStamps;
    }
}
