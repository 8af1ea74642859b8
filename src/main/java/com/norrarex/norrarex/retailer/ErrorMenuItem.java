/*
 * A single shared error row for the retailer menu. bindTo ignores both flags and only asks the
 * MenuRetailerView to show the error, passing this instance, and getType always reports
 * CampaignViewType.ERROR.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.norrarex.account.model.CampaignViewType;
import com.norrarex.norrarex.retailer.ordering.MenuRetailerView;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMenuItem implements RetailerItem {
    public static final ErrorMenuItem INSTANCE = new ErrorMenuItem();
    private static final CampaignViewType type = CampaignViewType.ERROR;

    /**
     * Private, so INSTANCE stays the only object.
     */
    private ErrorMenuItem() {
    }

    @Override
    public void bindTo(@NotNull MenuRetailerView retailerMenuDataBinder, boolean isFavouriteRetailer, boolean showOptions) {
        Intrinsics.checkNotNullParameter(retailerMenuDataBinder, "retailerMenuDataBinder");

        retailerMenuDataBinder.showError(this);
    }

    @Override
    public CampaignViewType getType() {
        return type;
    }
}
