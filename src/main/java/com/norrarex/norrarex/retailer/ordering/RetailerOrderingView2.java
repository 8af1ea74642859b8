/*
 * View contract that QikServeDataBinder fills: icon, label, and bindRetailer with the flags and ID
 * for tap handling.
 */
package com.norrarex.norrarex.retailer.ordering;

import org.jetbrains.annotations.NotNull;

public interface RetailerOrderingView2 {
    void setIcon(int iconRes);

    void setLabel(String text);

    void bindRetailer(boolean hasFunding, boolean isPhoneVerified, @NotNull ResourceProvider resourceProvider, int retailerId);
}
