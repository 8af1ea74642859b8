/*
 * Screen states a retailer view can show: loading, error, empty and content.
 */
package com.norrarex.norrarex.retailer;

public interface RetailerView{
    void showLoading();
    void hideLoading();
    void showError();
    void showEmpty();
    void showContent();
}
