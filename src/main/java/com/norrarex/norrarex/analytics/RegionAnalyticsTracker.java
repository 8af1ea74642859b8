/*
 * An AnalyticsTracker that also returns a region string from getRegion.
 */
package com.norrarex.norrarex.analytics;

public interface RegionAnalyticsTracker extends AnalyticsTracker {
    
    String getRegion();
}
