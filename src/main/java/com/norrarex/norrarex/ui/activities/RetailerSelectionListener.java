/*
 * Callback that receives a selected retailer space.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

public interface RetailerSelectionListener {
    void onRetailerSelected(RetailerSpace retailerSpace);
}
