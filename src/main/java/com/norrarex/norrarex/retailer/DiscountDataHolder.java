/*
 * Carries the data for a dashboard discount cell: a show flag, banner items, the retailer space
 * and an optional content flag. The list code reads getType to learn the kind of cell. bind hands
 * this object to the holder's DashboardCellListener through showRetailerSpace, and that listener
 * then reads the getters. Equality and hashing cover the four data fields but not type, which is
 * fixed at Discount for every instance.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.lib.io.model.yoyo.BannerItem;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountDataHolder extends MenuItem2 {
    private final boolean discountShow;
    private final List<BannerItem> banners;
    private final RetailerSpace retailer;
    /**
     * May be null, since the constructor does not check it; equals, hashCode and toString all
     * allow for null here.
     */
    private final String contentFlag;
    private final ItemType type;

    public DiscountDataHolder(boolean discountShow, List<? extends BannerItem> banners, RetailerSpace retailer, String contentFlag) {
        Intrinsics.checkNotNullParameter(banners, "banners");
        Intrinsics.checkNotNullParameter(retailer, "retailer");
        this.discountShow = discountShow;
        // This is an unchecked cast of the wildcard list, so the same list object is kept, not
        // copied, and later changes to it show here.
        this.banners = (List<BannerItem>) banners;
        this.retailer = retailer;
        this.contentFlag = contentFlag;
        type = ItemType.Discount;
    }

    @Override
    public ItemType getType() {
        return type;
    }

    /**
     * Passes itself to the binder's showRetailerSpace, so the listener chooses how to draw the
     * cell and this class only supplies data.
     */
    @Override
    public void bind(@NotNull ListenerViewHolder<? extends DashboardCellListener, ? extends EventsInterface> viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        ((DashboardCellListener) viewHolder.getBinder()).showRetailerSpace(this);
    }

    public final List<BannerItem> getBanners() {
        return banners;
    }

    public final String getContentFlag() {
        return contentFlag;
    }

    public final boolean isDiscountShow() {
        return discountShow;
    }

    public final RetailerSpace getRetailer() {
        return retailer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DiscountDataHolder)) {
            return false;
        }
        DiscountDataHolder other = (DiscountDataHolder) o;
        return discountShow == other.discountShow
                && Intrinsics.areEqual(banners, other.banners)
                && Intrinsics.areEqual(retailer, other.retailer)
                && Intrinsics.areEqual(contentFlag, other.contentFlag);
    }

    @Override
    public int hashCode() {
        // The seed is 1 or 0 from the flag, and each field is folded in with factor 31; with
        // discountShow true the seed is 1, so the banners step gives 31 + banners.hashCode().
        int result = discountShow ? 1 : 0;
        result = result * 31 + (banners != null ? banners.hashCode() : 0);
        result = result * 31 + (retailer != null ? retailer.hashCode() : 0);
        result = result * 31 + (contentFlag != null ? contentFlag.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DiscountDataHolder(discountShow=" + discountShow + ", banners=" + banners + ", retailer=" + retailer
                + ", contentFlag=" + contentFlag + ")";
    }
}
