/*
 * Click callbacks from the retailer detail screen for favourite, unfavourite and share.
 */
package com.norrarex.norrarex.places.viewholders;

public interface RetailerFavouriteActions {
    void onFavouriteClicked();

    void onUnfavouriteClicked();

    void onShareClicked();
}
