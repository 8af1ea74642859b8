/*
 * Called when the user asks a retailer row to refresh.
 */
package com.norrarex.norrarex.places.viewholders;

public interface RetailerActionListener {
    void onRefresh();
}
