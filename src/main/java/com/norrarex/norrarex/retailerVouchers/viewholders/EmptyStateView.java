/*
 * Callback through which a presenter asks its view to show an empty state.
 */
package com.norrarex.norrarex.retailerVouchers.viewholders;

public interface EmptyStateView {
    void showEmptyState();
}
