/*
 * Declares a clearable view that shows either an add-favourite-store entry or a retailer switcher
 * item. The nested holder offers static empty bodies for both, each taking the view explicitly as
 * $this.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.norrarex.viewholders.Clearable;

public interface RetailerSwitcherView extends Clearable {
    void showAddPlaceDetails(AddFavouriteStoreAction retailerSwitcherAddPlaceDataHolder);

    void showPlaceDetails(RetailerSwitcherItem retailerSwitcherPlaceDataHolder);

    // Default implementations do nothing.
    public final class RetailerSwitcherViewDefaults {
        public static void applyAddPlaceDefaults(RetailerSwitcherView $this, AddFavouriteStoreAction retailerSwitcherAddPlaceDataHolder) {
        }

        public static void applyPlaceDefaults(RetailerSwitcherView $this, RetailerSwitcherItem retailerSwitcherPlaceDataHolder) {
        }
    }
}
