package com.norrarex.norrarex.retailer.ordering;

/**
 * View side of OrderingPresenter2, filled for the order-selection case.
 */
public interface OrderingView2 {
    void setSubtitle(String str);

    void setTitleRes(int i);

    void showRetailerInfo(boolean z, boolean z2, ResourceProvider resourceProvider, int i);
}
