package com.norrarex.norrarex.retailer;

/**
 * One analytics event the retailer screen reports through RetailerEventProcessor: category,
 * action, label, screen name and value, handed as they are to RetailerEvents.trackEvent.
 */
public final class AnalyticsPayload {
    private final String category;
    private final String action;
    private final String label;
    private final String screenName;
    private final long value;

    public AnalyticsPayload(String category, String action, String label, String screenName, long value) {
        this.category = category;
        this.action = action;
        this.label = label;
        this.screenName = screenName;
        this.value = value;
    }

    public String getCategory() {
        return category;
    }

    public String getAction() {
        return action;
    }

    public String getLabel() {
        return label;
    }

    public String getScreenName() {
        return screenName;
    }

    public long getValue() {
        return value;
    }
}
