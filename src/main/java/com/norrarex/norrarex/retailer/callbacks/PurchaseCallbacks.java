/*
 * Listener with close and refresh hooks, plus one hook that receives a list of in-app purchases.
 */
package com.norrarex.norrarex.retailer.callbacks;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import java.util.List;

public interface PurchaseCallbacks {


    void onClose();

    void onRefresh();

    void showPurchases(List<InAppPurchase> iaps);
}
