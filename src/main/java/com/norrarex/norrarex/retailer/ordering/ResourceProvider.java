/*
 * Declares the getters that an ordering cell reads its text, int values and analytics action names
 * from. Each getter returns a ready value: a String label, title or analytics action, or an int.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.lib.io.model.yoyo.OrderingPartner;

/**
 * Labels, icons and analytics actions of the ordering cells (OrderingResources reads them from
 * the app resources).
 */
public interface ResourceProvider {
    int getOrderToTableIcon();
    int getOrderAheadIcon();
    int getDeliveryIcon();
    String getOrderToTableAnalyticsAction();
    String getPreODayLabel();
    String getShopOnlineLabel();
    String getCollectionLabel();
    int getShopOnlineIcon();
    String getShopOnlineAnalyticsAction();
    String getOrderToTableLabel();
    String getRbaCollectionLabel();
    String getOrderAheadAnalyticsAction();
    /**
     * This is the only getter that takes an argument, so its text can differ for each
     * OrderingPartner passed in.
     */
    String getPartnerActionText(OrderingPartner orderingPartner);
    String getOrderAheadLabel();
    String getOrderAheadDisabledLabel();
    String getOrderAheadTitle();
    String getOrderAtTableTitle();
    String getChangeCardString();
    int getTitleRes();
    String getSubtitle();
}
