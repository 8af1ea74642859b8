/*
 * Clearable binder contract for a retailer menu cell, which receives either an error item or a
 * menu item with pinned and header-visible flags.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.norrarex.retailer.ErrorMenuItem;
import com.norrarex.norrarex.retailer.RetailerMenuItem;
import com.norrarex.norrarex.viewholders.Clearable;

public interface MenuRetailerView extends Clearable {

    /**
     * Static fallbacks with empty bodies, so an implementation that delegates to them turns the
     * matching call into a no-op.
     */
    public static final class MenuRetailerViewDefaults {

        public static void showErrorDefault(MenuRetailerView $this, ErrorMenuItem errorMenuItem) {
        }

        public static void showMenuDefault(MenuRetailerView $this, RetailerMenuItem retailerMenuItem, boolean isPinned, boolean headerVisible) {
        }
    }

    void showError(ErrorMenuItem errorMenuItem);

    void showMenu(RetailerMenuItem retailerMenuItem, boolean isPinned, boolean headerVisible);
}
