/*
 * Callback that receives a single int when an observed position changes.
 */
package com.norrarex.norrarex.retailer;

public interface PositionListener {

    void onPositionChanged(int swipe2Refresh);
}
