/*
 * Single-method callback interface for a retry request with no arguments.
 */
package com.norrarex.norrarex.bottomsheetoffers;

public interface PbbaOffersCallback {
    void onRetry();
}
