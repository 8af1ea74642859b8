/*
 * List view that receives the in-app purchases to display.
 */
package com.norrarex.norrarex.purchases;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import java.util.List;

public interface InAppPurchaseListView {

    void displayPurchases(List<InAppPurchase> purchases);
}
