/*
 * Presents one place page of the retailer switcher. showPlaceDetails stores the item, sends its
 * retailer's alert or message, title and space to RetailerCallbacks, and then calls showError and
 * onRetry. Later, onEnabled and onDisabled read the stored item and pass its retailer to
 * RetailerSpaceListener. Until an item with an element and a retailer has been shown, those two do
 * nothing.
 */
package com.norrarex.norrarex.retailer.ui;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.retailer.AddFavouriteStoreAction;
import com.norrarex.norrarex.retailer.RetailerSpaceListener;
import com.norrarex.norrarex.retailer.RetailerSwitcherElement;
import com.norrarex.norrarex.retailer.RetailerSwitcherItem;
import com.norrarex.norrarex.retailer.RetailerSwitcherView;
import com.norrarex.norrarex.retailer.callbacks.RetailerCallbacks;
import com.norrarex.norrarex.retailer.callbacks.ToggleCallbacks;

public final class RetailerSwitcherPlacePresenter implements RetailerSwitcherView, ToggleCallbacks {
   private final RetailerCallbacks view;
   private final RetailerSpaceListener navigator;
   /**
    * Set only by showPlaceDetails, and null before that.
    */
   private RetailerSwitcherItem placeData;

   public RetailerSwitcherPlacePresenter(RetailerCallbacks view, RetailerSpaceListener mvpView) {
      super();
      this.view = view;
      this.navigator = mvpView;
   }

   private final void showRetailer(RetailerSpace space, boolean addFavourite) {
      // Items that add a favourite get showAlert with logo and name; others get showMessage, which
      // also takes the primary colour.
      if (addFavourite) {
         RetailerCallbacks callbacks = this.view;
         callbacks.showAlert(space.getSecondaryLogoImage(), space.getName());
      } else {
         RetailerCallbacks callbacks = this.view;
         callbacks.showMessage(space.getSecondaryLogoImage(), space.getPrimaryColor(), space.getName());
      }

      // Title and space are set in both branches, after the alert or message.
      this.view.showTitle(space.getName());
      this.view.showRetailerSpace(space);
   }

   @Override
   public void clear() {
   }

   @Override
   public void onDisabled() {
      RetailerSwitcherItem holder = this.placeData;
      if (holder != null) {
         RetailerSwitcherElement element = holder.getSwitcherElement();
         if (element != null) {
            RetailerSpace space = element.getRetailer();
            if (space != null) {
               // Disabling selects the page by retailer id.
               this.navigator.onPageSelected(space.getRetailerId());
            }
         }
      }

   }

   @Override
   public void onEnabled() {
      RetailerSwitcherItem holder = this.placeData;
      if (holder != null) {
         RetailerSwitcherElement element = holder.getSwitcherElement();
         if (element != null) {
            RetailerSpace space = element.getRetailer();
            if (space != null) {
               // Enabling passes the whole RetailerSpace, not its id.
               this.navigator.onRetailerSpaceLoaded(space);
            }
         }
      }

   }

   @Override
   public void showAddPlaceDetails(AddFavouriteStoreAction retailerSwitcherAddPlaceDataHolder) {
      // Hands off to the interface's default handling, passing this presenter.
      RetailerSwitcherView.RetailerSwitcherViewDefaults.applyAddPlaceDefaults(this, retailerSwitcherAddPlaceDataHolder);
   }

   @Override
   public void showPlaceDetails(RetailerSwitcherItem retailerSwitcherPlaceDataHolder) {
      this.placeData = retailerSwitcherPlaceDataHolder;
      // getSwitcherElement must be non-null here, because it is dereferenced without a check.
      RetailerSwitcherElement element = retailerSwitcherPlaceDataHolder.getSwitcherElement();
      this.showRetailer(element.getRetailer(), retailerSwitcherPlaceDataHolder.isAddFavourite());
      element = retailerSwitcherPlaceDataHolder.getSwitcherElement();
      // Runs after showRetailer, with the element read again from the stored item.
      this.view.showError(element);
      this.view.onRetry();
   }
}
