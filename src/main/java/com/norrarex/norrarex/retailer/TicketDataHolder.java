/*
 * Carries the in-app purchases and the retailer space for the ticket cell. bind hands this holder
 * to the binder's showTicket, and the listener reads both getters; getType always returns Ticket.
 * equals and hashCode use the two data fields and skip type, which never varies.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TicketDataHolder extends MenuItem2 {
    private final List<InAppPurchase> inAppPurchases;
    private final RetailerSpace retailer;
    private final ItemType type;

    public TicketDataHolder(List<InAppPurchase> inAppPurchases, RetailerSpace retailer) {
        Intrinsics.checkNotNullParameter(inAppPurchases, "inAppPurchases");
        Intrinsics.checkNotNullParameter(retailer, "retailer");
        // The purchase list is the caller's own object, not a copy.
        this.inAppPurchases = inAppPurchases;
        this.retailer = retailer;
        type = ItemType.Ticket;
    }

    @Override
    public ItemType getType() {
        return type;
    }

    /**
     * Passes itself, so showTicket gets both the purchases and the retailer in one argument.
     */
    @Override
    public void bind(@NotNull ListenerViewHolder<? extends DashboardCellListener, ? extends EventsInterface> viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        ((DashboardCellListener) viewHolder.getBinder()).showTicket(this);
    }

    public final List<InAppPurchase> getInAppPurchases() {
        return inAppPurchases;
    }

    public final RetailerSpace getRetailer() {
        return retailer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TicketDataHolder)) {
            return false;
        }
        TicketDataHolder other = (TicketDataHolder) o;
        return Intrinsics.areEqual(inAppPurchases, other.inAppPurchases)
                && Intrinsics.areEqual(retailer, other.retailer);
    }

    @Override
    public int hashCode() {
        // The purchases hash times 31 plus the retailer hash; hashes 1 and 0 give 31.
        int result = inAppPurchases != null ? inAppPurchases.hashCode() : 0;
        result = result * 31 + (retailer != null ? retailer.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TicketDataHolder(inAppPurchases=" + inAppPurchases + ", retailer=" + retailer + ")";
    }
}
