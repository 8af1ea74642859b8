/*
 * Display contract for the banner detail screen, filled in by BannerListPresenterImpl and supplied
 * through BannerModule.provideView by the activity. It covers images, text, validity, discount
 * sections, call-to-action visibility, header style and progress. For an announcement,
 * finishAnnouncementUpdate comes after every other update.
 */
package com.norrarex.norrarex.retailerBanner.presenter;

import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.response.Rule;

import java.util.Date;

public interface BannerView {
    void showImages(String[] image);

    void showTitle(String title);

    void showSubtitle(String subtitle);

    void showDescription(String description);

    void showValidity(Rule rule, Date visibleTo, boolean displayVisibleTo);

    void showDiscountHeader(Discount discount);

    void showDiscountTerms();

    void showDiscountInfo(Discount discount);

    void showAnnouncementAction();

    void finishAnnouncementUpdate();

    void showCallToAction();

    void hideCallToAction();

    void hideProgress();

    void hideCallToActionButton();

    void showAnnouncementDetails(Announcement announcement);

    void showNcaHeader();

    void showDefaultHeader();
}
