/*
 * Fills a PurchaseOfferView from an InAppPurchase. It resets the view first so that nothing from a
 * previously bound offer stays visible.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

public final class PurchaseOfferPresenter implements PurchaseOfferBinder {
   private final PurchaseOfferView view;

   public PurchaseOfferPresenter(PurchaseOfferView view) {
      this.view = view;
   }

   @Override
   public void showPurchaseOffer(InAppPurchase offer, boolean hideBadge, boolean showBadge) {
      this.view.resetView();
      this.view.setImageUrl(offer.getSecondaryAssetUrl());
      this.view.setTitle(offer.getName());
      this.view.setPrices(offer.getOriginalPrice(), offer.getPrice(), offer.getPointsToEarn(), offer.getCurrency());
      this.view.showDetails(offer);
      // Exactly one of the two PBBA badge calls runs for each offer.
      if (offer.getPbbaExclusive()) {
         this.view.showPbbaBadge();
      } else {
         this.view.showNonPbbaBadge();
      }

      // hideBadge takes precedence over showBadge. When both are false, no offer badge call is
      // made at all.
      if (hideBadge) {
         this.view.hideOfferBadge();
      } else if (showBadge) {
         this.view.showOfferBadge();
      }

   }
}
