/*
 * Contract for one stamp-card row, which gives its CardResult view type and binds itself with
 * first and last flags.
 */
package com.norrarex.norrarex.account.model;

import com.norrarex.norrarex.retailer.ordering.StampCardRetailerView;

public interface StampCardCampaignItem {
    
    CardResult getType();
    
    void bind(StampCardRetailerView retailerStampCardDataBinder, boolean isFirstItem, boolean isLastItem);
}
