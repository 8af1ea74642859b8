/*
 * Receives count changes, selections that carry a count, and plain clicks.
 */
package com.norrarex.norrarex.retailer;

public interface RetailerItemListener {
    void onCountChanged(int count);
    void onClick();
    void onSelected(int count);
}
