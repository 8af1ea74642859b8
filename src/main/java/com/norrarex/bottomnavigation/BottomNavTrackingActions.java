/*
 * Tab-tap analytics hooks, one for each bottom-navigation tab.
 */
package com.norrarex.bottomnavigation;

public interface BottomNavTrackingActions {
    void trackHomeTab();

    void trackOffersTab();

    void trackScanTab();

    void trackRewardsTab();

    void trackAccountTab();
}
