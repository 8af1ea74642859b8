/*
 * A row in a retailer list that reports its CampaignViewType and draws itself through a
 * MenuRetailerView using two display flags.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.norrarex.retailer.ordering.MenuRetailerView;
import com.norrarex.norrarex.account.model.CampaignViewType;

public interface RetailerItem{
    CampaignViewType getType();
    void bindTo(MenuRetailerView retailerMenuDataBinder, boolean headerVisible, boolean isPinned);
}
