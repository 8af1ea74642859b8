/*
 * Receives a retailer's name and its nullable points, vouchers and stamps counts, then shows
 * itself.
 */
package com.norrarex.activityfeed.itembinding;

import org.jetbrains.annotations.Nullable;

public interface RetailerStatsView {
    void setTitle(@Nullable String retailerName);
    void setSummary(@Nullable Integer points, @Nullable Integer vouchers, @Nullable Integer stamps);
    void showContent();
}
