/*
 * Dashboard item that pairs a Season with a retailer name. Binding passes the item to the binder's
 * showSeason. Equality and hashing use the season and the name, while the Season type is fixed by
 * the constructor.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SeasonDataHolder extends DashboardItem {
    private final ItemType type;
    private final Season season;
    private final String retailerName;

    @Override
    public ItemType getType() {
        return this.type;
    }

    /**
     * The binder is cast to DashboardCellListener, so a binder of another type throws
     * ClassCastException.
     */
    @Override
    public void bind(ListenerViewHolder<? extends DashboardCellListener, ? extends EventsInterface> viewHolder) {
        ((DashboardCellListener) viewHolder.getBinder()).showSeason(this);
    }

    public final String getRetailerName() {
        return this.retailerName;
    }

    public final Season getSeason() {
        return this.season;
    }

    public SeasonDataHolder(Season season, String retailerName) {
        // Passes null to the DashboardItem constructor; the reported type comes from the field set
        // below.
        super(null);
        this.season = season;
        this.retailerName = retailerName;
        this.type = ItemType.Season;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        // The same reference is equal. Otherwise the holder is equal only to another
        // SeasonDataHolder with a null-safe equal season and retailerName; any other case falls
        // through to false.
        if (this != other) {
            matching: {
                if (other instanceof SeasonDataHolder) {
                    SeasonDataHolder holder = (SeasonDataHolder)other;
                    if (Intrinsics.areEqual(this.season, holder.season) && Intrinsics.areEqual(this.retailerName, holder.retailerName)) {
                        break matching;
                    }
                }

                result = false;
                return result;
            }
        }

        result = true;
        return result;
    }

    @Override
    public int hashCode() {
        Season season = this.season;
        int nameHash = 0;
        int seasonHash;
        if (season != null) {
            seasonHash = season.hashCode();
        } else {
            seasonHash = 0;
        }

        // The hash is seasonHash * 31 + nameHash; a season hash of 10 with a null name gives 10 *
        // 31 + 0 = 310.
        int result = seasonHash * 31;
        String retailerName = this.retailerName;
        if (retailerName != null) {
            nameHash = retailerName.hashCode();
        }

        return result + nameHash;
    }

    @Override
    public String toString() {
        return "SeasonDataHolder(season=" + this.season + ", retailerName=" + this.retailerName + ")";
    }
}
