/*
 * Callbacks for a retailer space screen: data loaded, page changed, retry requested.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

public interface RetailerSpaceListener {
    void onRetailerSpaceLoaded(RetailerSpace retailerResponse);
    void onPageSelected(int position);
    void onRetryRequested();
}
