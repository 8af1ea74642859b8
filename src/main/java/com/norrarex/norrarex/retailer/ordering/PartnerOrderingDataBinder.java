/*
 * Fills an OrderingView from a PartnerOrderingHolder. The holder's ordering partner picks the
 * action text, and the icon is always the provider's delivery icon. The partner and the holder's
 * retailer are then passed together to the view to render.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import org.jetbrains.annotations.NotNull;

public final class PartnerOrderingDataBinder implements RetailerOrderingBinder {
    private final OrderingView view;
    private final ResourceProvider resourceProvider;

    public PartnerOrderingDataBinder(@NotNull OrderingView view, @NotNull ResourceProvider resourceProvider) {
        this.view = view;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void onMenuOrdering(@NotNull PartnerOrderingHolder orderingHolder) {
        OrderingPartner partner = orderingHolder.getOrderingPartner();
        // The label depends on the partner, while the icon does not vary with it.
        String label = resourceProvider.getPartnerActionText(partner);
        int icon = resourceProvider.getDeliveryIcon();

        view.setLabel(label);
        view.setIcon(icon);
        renderPartnerSpace(partner, orderingHolder.getRetailer());
    }

    private final void renderPartnerSpace(OrderingPartner orderingPartner, RetailerSpace retailerSpace) {
        view.showOrderingPartner(orderingPartner, retailerSpace);
    }
}
