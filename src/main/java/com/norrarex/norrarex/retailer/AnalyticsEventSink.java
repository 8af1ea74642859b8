/*
 * Declares one callback for reporting an analytics event by category and action.
 */
package com.norrarex.norrarex.retailer;

public interface AnalyticsEventSink {
	void trackEvent(String category, String action);
}
