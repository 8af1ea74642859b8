/*
 * Lets the retailer detail presenter set the title, show a header with colour, logo and name, and
 * show or hide the favourite buttons.
 */
package com.norrarex.norrarex.places.viewholders;

public interface RetailerDetailView {

    void setTitle(String title);

    void showFavourite();

    void showLoading();

    void showUnfavourite();

    void showHeader(Integer resolveColor, String secondaryLogoImage, String name);

    void showFavouriteButton();

    void hideFavouriteButton();

    void hideUnfavouriteButton();

    void clearView();
}
