/*
 * View contract driven by PurchaseOfferPresenter. The original price is a boxed Double and may be
 * null, while the current price is a plain double.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

public interface PurchaseOfferView {
   void hideOfferBadge();

   void resetView();

   void setImageUrl(String imageUrl);

   void setPrices(Double originalPrice, double price, int pointsToEarn, String currency);

   void setTitle(String title);

   void showDetails(InAppPurchase offer);

   void showNonPbbaBadge();

   void showOfferBadge();

   void showPbbaBadge();
}
