/*
 * Receives the display text for a feed date header row.
 */
package com.norrarex.activityfeed.view;

public interface DateHeaderView {

    void setDateText(String dateText);
}
