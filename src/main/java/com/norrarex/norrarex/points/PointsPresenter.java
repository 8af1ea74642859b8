/*
 * Declares the points screen presenter, bound to a PointsView: fetching, refreshing and clearing
 * points, and showing balance and names.
 */
package com.norrarex.norrarex.points;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface PointsPresenter extends BasePresenter2<PointsView> {

    void showBalance(String balance);

    void showPointsMessage(String message);

    void getPoints();

    void showOfferName(String storeName);

    void clearPoints();

    void showStoreName(String storeName);

    void refreshPoints();
}
