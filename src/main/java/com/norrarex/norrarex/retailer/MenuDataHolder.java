/*
 * Dashboard item that carries a retailer's menus. Binding hands the item to the view holder's
 * DashboardCellListener through showMenu. Equality and hashing depend on the menus list and the
 * retailer only. The Menu item type is fixed by the constructor, so it never makes two holders
 * differ.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.lib.io.model.yoyo.Menu;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MenuDataHolder extends DashboardItem {
    private final ItemType type;
    private final List<Menu> menus;
    private final RetailerSpace retailer;

    @Override
    public ItemType getType() {
        return this.type;
    }

    /**
     * The binder is cast to DashboardCellListener, so binding through a holder whose binder is
     * another type throws ClassCastException.
     */
    @Override
    public void bind(ListenerViewHolder<? extends DashboardCellListener, ? extends EventsInterface> viewHolder) {
        ((DashboardCellListener) viewHolder.getBinder()).showMenu(this);
    }

    public final List<Menu> getMenus() {
        return this.menus;
    }

    public MenuDataHolder(List<Menu> menus, RetailerSpace retailer) {
        // Passes null to the DashboardItem constructor; the type that getType reports comes from
        // this class's own field, set below.
        super(null);
        this.menus = menus;
        this.retailer = retailer;
        this.type = ItemType.Menu;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        // The same reference is equal at once. Otherwise the labelled block falls through to
        // false, unless other is a MenuDataHolder with null-safe equal menus and retailer; in that
        // case the break skips ahead to the true result.
        if (this != other) {
            matching: {
                if (other instanceof MenuDataHolder) {
                    MenuDataHolder holder = (MenuDataHolder)other;
                    if (Intrinsics.areEqual(this.menus, holder.menus) && Intrinsics.areEqual(this.retailer, holder.retailer)) {
                        break matching;
                    }
                }

                result = false;
                return result;
            }
        }

        result = true;
        return result;
    }

    @Override
    public int hashCode() {
        List<Menu> menus = this.menus;
        int retailerHash = 0;
        int menusHash;
        if (menus != null) {
            menusHash = menus.hashCode();
        } else {
            menusHash = 0;
        }

        // The hash is menusHash * 31 + retailerHash, with a null field counting as 0; a menus hash
        // of 2 and a retailer hash of 5 give 2 * 31 + 5 = 67.
        int result = menusHash * 31;
        RetailerSpace retailer = this.retailer;
        if (retailer != null) {
            retailerHash = retailer.hashCode();
        }

        return result + retailerHash;
    }

    @Override
    public String toString() {
        return "MenuDataHolder(menus=" + this.menus + ", retailer=" + this.retailer + ")";
    }
}
