/*
 * Display contract the ordering presenter drives: a title resource id, a subtitle string, and
 * retailer info built from two flags, a resource provider and a retailer id.
 */
package com.norrarex.norrarex.retailer.ordering;

public interface OrderingView2 {
    void setSubtitle(String subtitle);

    void setTitleRes(int titleRes);

    void showRetailerInfo(boolean hasFunding, boolean isPhoneVerified, ResourceProvider resourceProvider, int retailerId);
}
