/*
 * Presenter contract for the purchase list: store purchases with a tickets flag, push them to the
 * view, and track the screen.
 */
package com.norrarex.norrarex.purchases;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.norrarex.mvp.BasePresenter2;

import java.util.List;

public interface InAppPurchaseView extends BasePresenter2<InAppPurchaseListView> {

    void setPurchases(List<InAppPurchase> purchases, boolean ticketsMode);

    void sendPurchases();

    void trackScreen();
}
