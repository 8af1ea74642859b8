/*
 * Immutable value carrying what a full-width menu ordering row needs: menu type, shop-online URL,
 * ordering partner, retailer, app config, and the funding and phone-verified flags. accept
 * dispatches it to a RetailerOrderingBinder through onTableOrdering. equals and hashCode cover
 * every constructor field, so two holders built from equal inputs compare equal and hash alike.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.account.model.OrderType2;
import kotlin.jvm.internal.Intrinsics;

public final class RetailerOrderingFullWidthDataHolder implements OrderingHolder {
    private final MenuType menuType;
    private final String shopOnlineUrl;
    private final OrderingPartner orderingPartner;
    private final RetailerSpace retailer;
    private final AppConfigService appConfigService;
    private final boolean hasFunding;
    private final boolean isPhoneVerified;
    private final OrderType2 type;

    /**
     * Only retailer and appConfigService are null-checked. menuType, shopOnlineUrl and
     * orderingPartner may be null, and their getters return them as given.
     */
    public RetailerOrderingFullWidthDataHolder(MenuType menuType, String shopOnlineUrl, OrderingPartner orderingPartner, RetailerSpace retailer, AppConfigService appConfigService, boolean hasFunding, boolean isPhoneVerified) {
        Intrinsics.checkNotNullParameter(retailer, "retailer");
        Intrinsics.checkNotNullParameter(appConfigService, "appConfigService");
        this.menuType = menuType;
        this.shopOnlineUrl = shopOnlineUrl;
        this.orderingPartner = orderingPartner;
        this.retailer = retailer;
        this.appConfigService = appConfigService;
        this.hasFunding = hasFunding;
        this.isPhoneVerified = isPhoneVerified;
        // type is fixed to ORDERING_FULL_WIDTH rather than passed in, so every instance reports
        // the same type and equals does not need to compare it.
        this.type = OrderType2.ORDERING_FULL_WIDTH;
    }

    @Override
    public void accept(RetailerOrderingBinder visitor) {
        Intrinsics.checkNotNullParameter(visitor, "retailerOrderingDataBinder");
        visitor.onTableOrdering(this);
    }

    public final AppConfigService getAppConfigService() {
        return this.appConfigService;
    }

    public final boolean getHasFunding() {
        return this.hasFunding;
    }

    public final MenuType getMenuType() {
        return this.menuType;
    }

    public final OrderingPartner getOrderingPartner() {
        return this.orderingPartner;
    }

    public final RetailerSpace getRetailer() {
        return this.retailer;
    }

    public final String getShopOnlineUrl() {
        return this.shopOnlineUrl;
    }

    @Override
    public OrderType2 getType() {
        return this.type;
    }

    public final boolean isPhoneVerified() {
        return this.isPhoneVerified;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once, and an object of another class returns false.
        // Otherwise any field mismatch returns false. Reference fields use Intrinsics.areEqual,
        // which treats two nulls as equal.
        if (this != other) {
            if (other instanceof RetailerOrderingFullWidthDataHolder) {
                RetailerOrderingFullWidthDataHolder retailerOrderingFullWidthDataHolder = (RetailerOrderingFullWidthDataHolder) other;
                if (!Intrinsics.areEqual(this.menuType, retailerOrderingFullWidthDataHolder.menuType) || !Intrinsics.areEqual(this.shopOnlineUrl, retailerOrderingFullWidthDataHolder.shopOnlineUrl) || !Intrinsics.areEqual(this.orderingPartner, retailerOrderingFullWidthDataHolder.orderingPartner) || !Intrinsics.areEqual(this.retailer, retailerOrderingFullWidthDataHolder.retailer) || !Intrinsics.areEqual(this.appConfigService, retailerOrderingFullWidthDataHolder.appConfigService) || this.hasFunding != retailerOrderingFullWidthDataHolder.hasFunding || this.isPhoneVerified != retailerOrderingFullWidthDataHolder.isPhoneVerified) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0 and booleans as 1 or 0, combined with the multiplier 31 in field
        // order. Example: all references null, hasFunding true and isPhoneVerified false keep the
        // sum at 0 through the reference fields, then 0*31+1 = 1 and 1*31+0 = 31.
        MenuType menuType = this.menuType;
        int hashCode = (menuType != null ? menuType.hashCode() : 0) * 31;
        String str = this.shopOnlineUrl;
        int hashCode2 = str != null ? str.hashCode() : 0;
        OrderingPartner orderingPartner = this.orderingPartner;
        int hashCode3 = orderingPartner != null ? orderingPartner.hashCode() : 0;
        RetailerSpace retailerSpace = this.retailer;
        int hashCode4 = retailerSpace != null ? retailerSpace.hashCode() : 0;
        AppConfigService appConfigService = this.appConfigService;
        int hashCode5 = appConfigService != null ? appConfigService.hashCode() : 0;
        int fundingHash = this.hasFunding ? 1 : 0;
        int phoneVerifiedHash = this.isPhoneVerified ? 1 : 0;
        return (((((hashCode + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + fundingHash) * 31 + phoneVerifiedHash;
    }

    @Override
    public String toString() {
        // Prints every field except type; referenced objects print through their own toString.
        return "RetailerOrderingFullWidthAlligatorDataHolder(menuType=" + this.menuType + ", shopOnlineUrl=" + this.shopOnlineUrl + ", orderingPartner=" + this.orderingPartner + ", retailer=" + this.retailer + ", appConfigService=" + this.appConfigService + ", hasFunding=" + this.hasFunding + ", isPhoneVerified=" + this.isPhoneVerified + ")";
    }
}
