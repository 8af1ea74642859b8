/*
 * Callbacks that retailer list rows send to their host: retry, hide loading, select a space.
 */
package com.norrarex.norrarex.places;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

public interface RetailerParentView {

    void onRetry();

    void hideLoading();

    void onSpaceSelected(RetailerSpace retailerSpace);
}
