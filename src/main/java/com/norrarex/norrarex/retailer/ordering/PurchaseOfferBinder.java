/*
 * Clearable binder that shows one in-app purchase offer, with two flags that decide the offer
 * badge.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.norrarex.viewholders.Clearable;

public interface PurchaseOfferBinder extends Clearable {
   void showPurchaseOffer(InAppPurchase offer, boolean hideBadge, boolean showBadge);
}
