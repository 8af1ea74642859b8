/*
 * Presenter contract for the offer detail screen, bound to an OfferDetailView, that renders one
 * in-app purchase.
 */
package com.norrarex.norrarex.offerdetail;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.norrarex.mvp.BasePresenter2;

public interface OfferDetailPresenter extends BasePresenter2<OfferDetailView> {
    void presentOffer(InAppPurchase inAppPurchase);
}
