/*
 * Declares the view calls that OrderingFullWidthViewHolder implements and hands to its
 * OrderingPresenter. They cover image and title setters, showItem and hideItem, and five
 * set...Click methods that each set up how a tap on the row is handled.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

public interface RetailerOrderingView {
    void hideItem();

    void setCardClick(boolean isCardLinked, boolean isPhoneVerified, ResourceProvider resourceProvider, int dayIndex);

    void setImage(int imageRes);

    void setMenuClick(MenuType menuType, String actionBarName, String retailerName, long retailerId);

    void setOtherClick(boolean isCardLinked, boolean isPhoneVerified, ResourceProvider resourceProvider, int dayIndex);

    /**
     * The RetailerSpace supplies the retailer id and name for the event that a tap emits.
     */
    void setPartnerClick(OrderingPartner orderingPartner, RetailerSpace retailerSpace);

    void setShopOnline(String shopOnlineUrl, String actionBarName, String retailerName, long retailerId);

    void setTitle(String title);

    void showItem();
}
