/*
 * Binds an announcement or discount into a DiscountBannerView row. The output varies with the
 * yoyoGo flag and, for announcements, with whether the item is a brand announcement. Without
 * yoyoGo, brand announcements get a banner image and either a badge or a divider, while other
 * items get an icon. After the content is bound, the row is marked active, or inactive if it is
 * the last row.
 */
package com.norrarex.norrarex.retailerBanner.presenter;

import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.BannerItem;
import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.response.BrandAnnouncementContent;
import com.norrarex.norrarex.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BrandBannerBinder implements BannerItemBinder {
    private final DiscountBannerView view;

    public BrandBannerBinder(DiscountBannerView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    private final void bindAnnouncement(Announcement announcement, boolean yoyoGoEnabled) {
        // There are three cases. With yoyoGo, no icon, image, badge or divider is set. A non-brand
        // announcement without yoyoGo gets the trophy icon and a divider. A brand announcement
        // without yoyoGo takes the else branch.
        if ((!announcement.isBrandAnnouncement()) || yoyoGoEnabled) {
            if (!yoyoGoEnabled) {
                view.setIconResource(R.drawable.ic_announcement_trophy);
                this.view.showDivider();
            }
        } else {
            DiscountBannerView discountBannerView = this.view;
            BrandAnnouncementContent brandAnnouncementAssets = announcement.getBrandAnnouncementAssets();
            // A missing asset bundle passes null as the image.
            discountBannerView.setImage(brandAnnouncementAssets != null ? brandAnnouncementAssets.getBannerImage() : null);
            // case-insensitive comparison with the "brand" type
            if (StringsKt.compareTo(announcement.getType(), "brand", true) == 0) {
                this.view.showBrandBadge();
            } else {
                this.view.showDivider();
            }
        }

        // Text, validity, ids and tracking ids are set for every announcement, whichever branch
        // ran above.
        this.view.setTitle(announcement.getTitle());
        this.view.setSubtitle(announcement.getSubtitle());
        this.view.setValidity(announcement.getRule(), announcement.getVisibleTo(), announcement.getDisplayVisibleTo());
        this.view.setRetailerIds(announcement.getRetailerId(), announcement.getAnnouncementId());
        this.view.setTrackingIds(announcement.getId(), announcement.getName(), announcement.getRetailerId());
    }

    private final void bindDiscount(Discount discount, boolean yoyoGoEnabled) {
        if (!yoyoGoEnabled) {
            view.setIconResource(R.drawable.ic_announcement_discount);
        }
        String discountName = discount.getName();
        // A null name leaves the title untouched, an empty name hides it, and any other name is
        // set.
        if (discountName != null) {
            boolean nameIsEmpty;
            nameIsEmpty = discountName.length() == 0;
            if (nameIsEmpty) {
                this.view.hideTitle();
            } else {
                this.view.setTitle(discountName);
            }
        }
        CharSequence discountSubtitle = discount.getSubtitle();
        // The subtitle is shown only with yoyoGo and a non-empty value; without yoyoGo it is
        // hidden even when present.
        if (discountSubtitle == null || discountSubtitle.length() == 0) {
            view.hideSubtitle();
        } else if (yoyoGoEnabled) {
            DiscountBannerView discountBannerView = this.view;
            String subtitle = discount.getSubtitle();
            if (subtitle == null) {
                subtitle = "";
            }
            discountBannerView.setSubtitle(subtitle);
        } else {
            view.hideSubtitle();
        }
        this.view.setDiscount(discount);
        // Discounts get a divider in every mode.
        this.view.showDivider();
        this.view.setRetailerIds(discount.getRetailerId(), discount.getId());
    }

    @Override
    public void bindBanner(BannerItem bannerItem, boolean active, boolean lastItem, boolean yoyoGoEnabled) {
        Intrinsics.checkNotNullParameter(bannerItem, "bannerItem");
        if (bannerItem instanceof Announcement) {
            bindAnnouncement((Announcement) bannerItem, yoyoGoEnabled);
        } else {
            // Any item that is not an Announcement is cast to Discount, so any other BannerItem
            // type throws ClassCastException.
            bindDiscount((Discount) bannerItem, yoyoGoEnabled);
        }
        // A row that is neither active nor last gets neither call. For example, with 3 rows and
        // hideFirstItem false, row 0 is active, row 1 gets nothing and row 2 is inactive.
        if (active) {
            view.showActive();
        } else if (lastItem) {
            view.showInactive();
        }
    }

}
