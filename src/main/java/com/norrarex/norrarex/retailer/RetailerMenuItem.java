/*
 * List item that wraps a single Menu and always reports the type CampaignViewType.MENU. Binding
 * forwards the item and both flags to MenuRetailerView.showMenu. Equality and hashing depend only
 * on the menu.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.lib.io.model.yoyo.Menu;
import com.norrarex.norrarex.retailer.ordering.MenuRetailerView;
import com.norrarex.norrarex.account.model.CampaignViewType;

import kotlin.jvm.internal.Intrinsics;

public final class RetailerMenuItem implements RetailerItem{
    private final CampaignViewType type;
    private final Menu menu;

    @Override
    public CampaignViewType getType() {
        return type;
    }

    /**
     * Both booleans are passed on in the order received, as the second and third arguments of
     * showMenu.
     */
    @Override
    public void bindTo(MenuRetailerView retailerMenuDataBinder, boolean isPinned, boolean headerVisible) {
        retailerMenuDataBinder.showMenu(this, isPinned, headerVisible);
    }

    public final Menu getMenu() {
        return this.menu;
    }

    public RetailerMenuItem(Menu menu) {
        this.menu = menu;
        this.type = CampaignViewType.MENU;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        // Identical references are equal. Otherwise the item is equal only to another
        // RetailerMenuItem whose menu is null-safe equal, so two items with null menus are equal.
        if (this != other) {
            matching: {
                if (other instanceof RetailerMenuItem) {
                    RetailerMenuItem item = (RetailerMenuItem)other;
                    if (Intrinsics.areEqual(this.menu, item.menu)) {
                        result = true;
                        break matching;
                    }
                }

                result = false;
            }
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public int hashCode() {
        Menu menu = this.menu;
        // A null menu hashes to 0, which matches equals treating two null menus as equal.
        return menu != null ? menu.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RetailerMenuAlligatorDataHolder(menu=" + this.menu + ")";
    }
}
