/*
 * Binds an announcement or discount into an AnnouncementBannerView row and ignores the yoyoGo
 * flag. Unlike BrandBannerBinder, it gives every row exactly one of showActive or showInactive.
 */
package com.norrarex.norrarex.retailerBanner.presenter;

import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.BannerItem;
import com.norrarex.lib.io.model.yoyo.Discount;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class PlainBannerBinder implements BannerItemBinder {
    private final AnnouncementBannerView view;

    public PlainBannerBinder(AnnouncementBannerView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    private final void bindAnnouncement(Announcement announcement) {
        view.setImage(announcement.getImage());
        view.setTitle(announcement.getTitle());
        view.setSubtitle(announcement.getSubtitle());
        Date visibleTo = announcement.getVisibleTo();
        // Validity is set only when a visible-to date exists; otherwise setValidity is skipped.
        if (visibleTo != null) {
            view.setValidity(announcement.getRule(), visibleTo, announcement.getDisplayVisibleTo());
        }
        view.setRetailerIds(announcement.getRetailerId(), announcement.getAnnouncementId());
        view.setTrackingIds(announcement.getId(), announcement.getName(), announcement.getRetailerId());
    }

    private final void bindDiscount(Discount discount) {
        view.setImage(discount.getSecondaryAssetUrl());
        CharSequence discountTitle = discount.getName();
        // A null or empty name hides the title. Otherwise the name is read again and null-checked
        // before it is set.
        if (discountTitle == null || discountTitle.length() == 0) {
            view.hideTitle();
        } else {
            AnnouncementBannerView announcementBannerView = this.view;
            String name = discount.getName();
            Intrinsics.checkNotNull(name);
            announcementBannerView.setTitle(name);
        }
        // Discount rows never show a subtitle here, and their image is the secondary asset URL,
        // which may be null.
        view.hideSubtitle();
        view.setDiscount(discount);
        view.setRetailerIds(discount.getRetailerId(), discount.getId());
    }

    @Override
    public void bindBanner(BannerItem bannerItem, boolean active, boolean lastItem, boolean yoyoGoEnabled) {
        Intrinsics.checkNotNullParameter(bannerItem, "bannerItem");
        if (bannerItem instanceof Announcement) {
            bindAnnouncement((Announcement) bannerItem);
        } else {
            bindDiscount((Discount) bannerItem);
        }
        if (active) {
            view.showActive();
        } else {
            // Every non-active row, middle ones included, is set inactive; lastItem is not
            // consulted.
            view.showInactive();
        }
    }

}
