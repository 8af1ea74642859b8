/*
 * Display operations the stamp card presenter calls to reset and fill a card: description,
 * details, summary, background image or colour, and the new or updated banners.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.lib.io.model.yoyo.StampCard;

public interface StampCardView2 {
    void hideDescription();

    void resetView();

    void setBackgroundColorRes(int resource);

    void setBackgroundImage(String image);

    void setDescription(String description);

    void showCardDetails(StampCard stampCard);

    void showCardSummary(StampCard stampCard);

    void showCardUpdateBanner();

    void showDefaultBackground();

    void showNewCardBanner();
}
