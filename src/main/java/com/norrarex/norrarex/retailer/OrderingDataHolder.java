/*
 * Carries what the ordering cell needs: the menu types, the retailer space, the config and
 * experiment services, and two flags for funding and a verified phone. bind passes this holder to
 * the binder's showOrdering, and the listener then reads the getters; getType always returns
 * Ordering. equals and hashCode include both services, so two holders match only if those service
 * objects also compare equal, which means the same instances if their classes keep Object's
 * equals.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OrderingDataHolder extends MenuItem2 {
    private final List<MenuType> menuTypes;
    private final RetailerSpace retailer;
    /**
     * The service objects are only stored and handed on through getters; nothing in this class
     * calls them.
     */
    private final AppConfigService appConfigService;
    private final ExperimentService experimentService;
    private final boolean hasFunding;
    private final boolean isPhoneVerified;
    private final ItemType type;

    public OrderingDataHolder(List<? extends MenuType> menuTypes, RetailerSpace retailer, AppConfigService appConfigService, ExperimentService experimentService, boolean hasFunding, boolean isPhoneVerified) {
        Intrinsics.checkNotNullParameter(menuTypes, "menuTypes");
        Intrinsics.checkNotNullParameter(retailer, "retailer");
        Intrinsics.checkNotNullParameter(appConfigService, "appConfigService");
        Intrinsics.checkNotNullParameter(experimentService, "experimentService");
        // An unchecked cast that keeps the caller's list object itself, not a copy.
        this.menuTypes = (List<MenuType>) menuTypes;
        this.retailer = retailer;
        this.appConfigService = appConfigService;
        this.experimentService = experimentService;
        this.hasFunding = hasFunding;
        this.isPhoneVerified = isPhoneVerified;
        type = ItemType.Ordering;
    }

    @Override
    public ItemType getType() {
        return type;
    }

    /**
     * The listener's showOrdering decides how to draw the cell, given this holder.
     */
    @Override
    public void bind(@NotNull ListenerViewHolder<? extends DashboardCellListener, ? extends EventsInterface> viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        ((DashboardCellListener) viewHolder.getBinder()).showOrdering(this);
    }

    public final AppConfigService getAppConfigService() {
        return appConfigService;
    }

    public final ExperimentService getExperimentService() {
        return experimentService;
    }

    /**
     * Fixed at construction like every field; the only mutable part is the menu-type list, which
     * is shared with the caller.
     */
    public final boolean hasFunding() {
        return hasFunding;
    }

    public final List<MenuType> getMenuTypes() {
        return menuTypes;
    }

    public final RetailerSpace getRetailer() {
        return retailer;
    }

    public final boolean isPhoneVerified() {
        return isPhoneVerified;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OrderingDataHolder)) {
            return false;
        }
        OrderingDataHolder other = (OrderingDataHolder) o;
        // Compares all six data fields but not type, which is the same for every instance.
        return Intrinsics.areEqual(menuTypes, other.menuTypes)
                && Intrinsics.areEqual(retailer, other.retailer)
                && Intrinsics.areEqual(appConfigService, other.appConfigService)
                && Intrinsics.areEqual(experimentService, other.experimentService)
                && hasFunding == other.hasFunding
                && isPhoneVerified == other.isPhoneVerified;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with factor 31, and each flag adds 1 or 0; with
        // both flags true and r the hash so far, the last two steps give (r*31+1)*31+1.
        int result = menuTypes != null ? menuTypes.hashCode() : 0;
        result = result * 31 + (retailer != null ? retailer.hashCode() : 0);
        result = result * 31 + (appConfigService != null ? appConfigService.hashCode() : 0);
        result = result * 31 + (experimentService != null ? experimentService.hashCode() : 0);
        result = result * 31 + (hasFunding ? 1 : 0);
        result = result * 31 + (isPhoneVerified ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Builds the text from each field's own toString, so the services print whatever their
        // toString returns.
        return "OrderingDataHolder(menuTypes=" + menuTypes + ", retailer=" + retailer + ", appConfigService=" + appConfigService
                + ", experimentService=" + experimentService + ", hasFunding=" + hasFunding + ", isPhoneVerified=" + isPhoneVerified + ")";
    }

}
