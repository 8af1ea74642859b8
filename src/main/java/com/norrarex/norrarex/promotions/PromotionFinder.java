/*
 * Finds one announcement or discount among the values currently held by AppDataCache, matching
 * both the retailer id and the item id. Each method reads the cached list once, scans it in order
 * and returns the first match. It returns null when nothing matches.
 */
package com.norrarex.norrarex.promotions;

import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.Discount;

public final class PromotionFinder implements PromotionLookup {
    @Override
    public Announcement findAnnouncement(Integer retailerId, long announcementId) {
        Iterable<Announcement> announcements = AppDataCache.instance.getAnnouncements().getValue();
        // When there is no current value, the scan is skipped and the method returns null.
        if (announcements != null) {

            for (Announcement announcement : announcements) {
                int announcementRetailerId = announcement.getRetailerId();

                // A null retailerId never matches, so it always leads to null; otherwise the
                // Integer is unboxed and compared with the announcement's int retailer id.
                if (retailerId != null && announcementRetailerId == retailerId && announcement.getAnnouncementId() == announcementId) {
                    return announcement;
                }

            }
        }

        return (Announcement) null;
    }

    @Override
    public Discount findDiscount(Integer retailerId, long discountId) {
        Iterable<Discount> discounts = AppDataCache.instance.getDiscounts().getValue();
        if (discounts != null) {

            for (Discount discount : discounts) {
                int discountRetailerId = discount.getRetailerId();

                // The same rule as for announcements: a null retailerId matches nothing, and the
                // item id is compared through getId.
                if (retailerId != null && discountRetailerId == retailerId && discount.getId() == discountId) {
                    return discount;
                }

            }
        }

        return (Discount) null;
    }
}
