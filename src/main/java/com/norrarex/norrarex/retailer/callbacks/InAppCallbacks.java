/*
 * Listener for in-app purchases: show items at a position, show a full list, and signal that a
 * purchase has begun.
 */
package com.norrarex.norrarex.retailer.callbacks;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import java.util.List;

public interface InAppCallbacks {

  void showPurchaseItems(List<InAppPurchase> items, int position);

  void showPurchaseList(List<InAppPurchase> items);

  void onPurchaseStarted();
}
