/*
 * Lets a places detail screen switch between its loading, content and empty displays.
 */
package com.norrarex.norrarex.places.presenter;

public interface PlacesDetailView {
    void showLoading();

    void showContent();

    void showEmpty();
}
