/*
 * View side of the shop-online row: it receives a label, an icon and the click data for the row.
 */
package com.norrarex.norrarex.retailer.ordering;

public interface OrderingRetailerView {
    void bindShopOnline(String onlineUrl, String actionBarName, String retailerName, long retailerId);

    void setIcon(int shopOnlineIcon);

    void setLabel(String shopOnlineLabel);
}
