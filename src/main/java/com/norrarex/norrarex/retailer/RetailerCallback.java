/*
 * Callback for a retailer screen's retry and dismiss actions.
 */
package com.norrarex.norrarex.retailer;

public interface RetailerCallback {
    void onRetry();
    void onDismiss();
}
