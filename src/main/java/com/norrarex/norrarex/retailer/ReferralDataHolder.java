/*
 * Carries the referred campaigns and the retailer space for the referral cell; bind passes it to
 * the binder's showReferral, and getType always returns Referral. Only the campaigns have a
 * getter, but equals and hashCode also use the retailer, so two holders with the same campaigns
 * and different retailers are not equal.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReferralDataHolder extends MenuItem2 {
    private final List<ReferredCampaign> campaigns;
    private final RetailerSpace retailer;
    private final ItemType type;

    public ReferralDataHolder(List<ReferredCampaign> campaigns, RetailerSpace retailer) {
        Intrinsics.checkNotNullParameter(campaigns, "campaigns");
        Intrinsics.checkNotNullParameter(retailer, "retailer");
        // Keeps the caller's list itself, so later changes to that list also change what equals
        // and hashCode see.
        this.campaigns = campaigns;
        this.retailer = retailer;
        type = ItemType.Referral;
    }

    @Override
    public ItemType getType() {
        return type;
    }

    @Override
    public void bind(@NotNull ListenerViewHolder<? extends DashboardCellListener, ? extends EventsInterface> viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        ((DashboardCellListener) viewHolder.getBinder()).showReferral(this);
    }

    public final List<ReferredCampaign> getCampaigns() {
        return campaigns;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReferralDataHolder)) {
            return false;
        }
        ReferralDataHolder other = (ReferralDataHolder) o;
        return Intrinsics.areEqual(campaigns, other.campaigns)
                && Intrinsics.areEqual(retailer, other.retailer);
    }

    @Override
    public int hashCode() {
        // The campaign hash times 31 plus the retailer hash; hashes 2 and 5 give 2*31+5 = 67.
        int result = campaigns != null ? campaigns.hashCode() : 0;
        result = result * 31 + (retailer != null ? retailer.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ReferralDataHolder(campaigns=" + campaigns + ", retailer=" + retailer + ")";
    }
}
