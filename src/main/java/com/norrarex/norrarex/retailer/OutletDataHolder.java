/*
 * Carries one outlet, its retailer space and whether it is favorited, for the outlet cell. bind
 * gives this holder to the binder's showOutlet, which reads the getters, and getType always
 * returns Outlet. Equality and hashing use only the three data fields.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class OutletDataHolder extends MenuItem2 {
    private final Outlet outlet;
    private final RetailerSpace retailer;
    private final boolean favorited;
    private final ItemType type;

    /**
     * outlet and retailer must be non-null; a null makes the Kotlin check throw before any field
     * is set.
     */
    public OutletDataHolder(Outlet outlet, RetailerSpace retailer, boolean favorited) {
        Intrinsics.checkNotNullParameter(outlet, "outlet");
        Intrinsics.checkNotNullParameter(retailer, "retailer");
        this.outlet = outlet;
        this.retailer = retailer;
        this.favorited = favorited;
        type = ItemType.Outlet;
    }

    @Override
    public ItemType getType() {
        return type;
    }

    /**
     * The listener, not this class, decides how the outlet is drawn.
     */
    @Override
    public void bind(@NotNull ListenerViewHolder<? extends DashboardCellListener, ? extends EventsInterface> viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        ((DashboardCellListener) viewHolder.getBinder()).showOutlet(this);
    }

    public final Outlet getOutlet() {
        return outlet;
    }

    public final RetailerSpace getRetailer() {
        return retailer;
    }

    public final boolean isFavorited() {
        return favorited;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OutletDataHolder)) {
            return false;
        }
        OutletDataHolder other = (OutletDataHolder) o;
        return Intrinsics.areEqual(outlet, other.outlet)
                && Intrinsics.areEqual(retailer, other.retailer)
                && favorited == other.favorited;
    }

    @Override
    public int hashCode() {
        // Takes the outlet hash, multiplies by 31 and adds the retailer hash, then multiplies by
        // 31 again and adds 1 or 0 for favorited.
        int result = outlet != null ? outlet.hashCode() : 0;
        result = result * 31 + (retailer != null ? retailer.hashCode() : 0);
        result = result * 31 + (favorited ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Labels the flag isFavorited, while the field is named favorited.
        return "OutletDataHolder(outlet=" + outlet + ", retailer=" + retailer + ", isFavorited=" + favorited + ")";
    }
}
