/*
 * Lets the places list presenter hide loading, show content or show the empty display.
 */
package com.norrarex.norrarex.places.viewholders;

public interface PlacesListView {
    void hideLoading();

    void showContent();

    void showEmpty();
}
