/*
 * Called when the user picks the favourite action on a places item.
 */
package com.norrarex.norrarex.places.viewholders;

public interface FavouriteActionListener {
    void onFavouriteSelected();
}
