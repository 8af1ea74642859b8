package com.norrarex.norrarex.promotions;

import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.Discount;

/**
 * Contract for finding a cached announcement or discount by retailer id and item id.
 */
public interface PromotionLookup {
    Announcement findAnnouncement(Integer retailerId, long announcementId);

    Discount findDiscount(Integer retailerId, long discountId);
}
