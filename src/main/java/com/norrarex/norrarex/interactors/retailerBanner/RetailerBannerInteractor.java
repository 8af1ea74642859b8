package com.norrarex.norrarex.interactors.retailerBanner;

import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.Discount;

import java.util.List;

import javax.inject.Inject;

/**
 * Finds the banner a detail screen shows among the announcements and discounts the app cache
 * holds: the one with the banner's id, of the given retailer. Null when the cache has none.
 */
public final class RetailerBannerInteractor {

    @Inject
    public RetailerBannerInteractor() {
    }

    public Announcement getAnnouncement(int retailerId, long bannerId) {
        List<Announcement> announcements = AppDataCache.instance.getAnnouncements().getValue();
        if (announcements != null) {
            for (Announcement announcement : announcements) {
                if (announcement.getId() == bannerId && announcement.getRetailerId() == retailerId) {
                    return announcement;
                }
            }
        }
        return null;
    }

    public Discount getDiscount(int retailerId, long bannerId) {
        List<Discount> discounts = AppDataCache.instance.getDiscounts().getValue();
        if (discounts != null) {
            for (Discount discount : discounts) {
                if (discount.getId() == bannerId && discount.getRetailerId() == retailerId) {
                    return discount;
                }
            }
        }
        return null;
    }
}
