/*
 * Row display contract driven by PlainBannerBinder: content setters, hide calls for an empty title
 * or subtitle, id and tracking setters, and active or inactive state.
 */
package com.norrarex.norrarex.retailerBanner.presenter;

import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.response.Rule;

import java.util.Date;

public interface AnnouncementBannerView {
    void setImage(String image);

    void setTitle(String title);

    void setSubtitle(String subtitle);

    void hideTitle();

    void hideSubtitle();

    void setDiscount(Discount discount);

    void setValidity(Rule rule, Date visibleTo, boolean displayVisibleTo);

    void setRetailerIds(int retailerId, long uuid);

    void setTrackingIds(int id, String name, int retailerId);

    void showActive();

    void showInactive();
}
