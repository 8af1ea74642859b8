/*
 * Lets the places detail presenter show content, hide loading and show an error.
 */
package com.norrarex.norrarex.places.viewholders;

public interface PlacesDetailListView {
    void showContent();

    void hideLoading();

    void showError();
}
