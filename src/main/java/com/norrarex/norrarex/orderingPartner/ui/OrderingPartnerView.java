/*
 * Presenter contract for the ordering-partner screen: show a partner or the no-partner fallback,
 * open the partner, and log partner taps and views.
 */
package com.norrarex.norrarex.orderingPartner.ui;

import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.norrarex.mvp.BasePresenter2;

public interface OrderingPartnerView extends BasePresenter2<OrderingPartnerScreen> {

    void showOrderingPartner(OrderingPartner orderingPartner);

    void showNoPartners();

    void logPartnerTap(long j, String str);

    void logPartnerView(long j, String str);

    void openOrderingPartner();
}
