/*
 * Presents the retailer switcher. Clicks are forwarded to a RetailerSpaceListener as retry
 * requests. For an add-favourite-store action it drives a NavigationCallbacks view through a fixed
 * order of calls chosen by the action's favourite flag. Place details go to the shared defaults in
 * RetailerSwitcherViewDefaults.
 */
package com.norrarex.norrarex.retailer.ui;

import com.norrarex.norrarex.retailer.AddFavouriteStoreAction;
import com.norrarex.norrarex.retailer.RetailerSpaceListener;
import com.norrarex.norrarex.retailer.RetailerSwitcherItem;
import com.norrarex.norrarex.retailer.RetailerSwitcherView;
import com.norrarex.norrarex.retailer.callbacks.ClickCallbacks;
import com.norrarex.norrarex.retailer.callbacks.NavigationCallbacks;

public final class RetailerSwitcherPresenter implements RetailerSwitcherView, ClickCallbacks {
   private final NavigationCallbacks view;
   private final RetailerSpaceListener mvpView;

   public RetailerSwitcherPresenter(NavigationCallbacks view, RetailerSpaceListener mvpView) {
      this.view = view;
      this.mvpView = mvpView;
   }

   /**
    * The presenter holds no state beyond its two collaborators, so clearing does nothing.
    */
   @Override
   public void clear() {
   }

   @Override
   public void onClick() {
      this.mvpView.onRetryRequested();
   }

   @Override
   public void showAddPlaceDetails(AddFavouriteStoreAction retailerSwitcherAddPlaceDataHolder) {
      // onDone runs first in both cases; then a favourite action calls onNext and onSkip, and a
      // non-favourite one calls onFinish and onBack, each pair in that order.
      this.view.onDone();
      if (retailerSwitcherAddPlaceDataHolder.getFavourite()) {
         this.view.onNext();
         this.view.onSkip();
      } else {
         this.view.onFinish();
         this.view.onBack();
      }
   }

   @Override
   public void showPlaceDetails(RetailerSwitcherItem retailerSwitcherPlaceDataHolder) {
      RetailerSwitcherView.RetailerSwitcherViewDefaults.applyPlaceDefaults(this, retailerSwitcherPlaceDataHolder);
   }
}
