/*
 * Callbacks a feed raises when an item is picked, a count changes or an amount with its currency
 * changes.
 */
package com.norrarex.activityfeed.events;

public interface FeedEventListener {

    void onItemSelected(String key, String id);

    void onCountChanged(int count);

    void onAmountChanged(double amount, String currency);
}
