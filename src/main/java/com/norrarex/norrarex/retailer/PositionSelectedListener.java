/*
 * Callback that receives the position the user selected.
 */
package com.norrarex.norrarex.retailer;

public interface PositionSelectedListener {
    void onPositionSelected(int position);
}
