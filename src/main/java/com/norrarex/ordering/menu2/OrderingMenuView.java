/*
 * Presenter contract for the ordering menu, bound to OrderingMenuCategoriesView through
 * BasePresenter2. Callers use it to load menus by outlet or by order id, to show the outlet, the
 * basket and the ordering options, and to split menus into items per category. The nested helper
 * lets callers leave overrideCategoryPosition out.
 */
package com.norrarex.ordering.menu2;

import com.norrarex.lib.io.model.yoyo.Basket;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderingMenu;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.norrarex.mvp.BasePresenter2;

import java.util.ArrayList;

public interface OrderingMenuView extends BasePresenter2<OrderingMenuCategoriesView> {

    void showOutletMenu(Outlet selectedOutlet, MenuType menuType);

    void showMenuForOutlet(Outlet selectedOutlet, MenuType menuType);

    void showOrderMenu(long orderId, MenuType menuType);

    void showOutlet();

    void showNoMenu();

    void showBasket(Basket basket);

    void hideLoading();

    void displayItemsPerCategory(ArrayList<OrderingMenu> orderMenuList, Outlet selectedOutlet, MenuType menuType, Integer overrideCategoryPosition);

    void showOrderingOptions();

    /**
     * Holds only a static helper, so it carries no state and is not meant to be instantiated.
     */
    final class OrderingMenuViewDefaults {

        // Default-argument bridge: bit 3 of the mask means overrideCategoryPosition was omitted
        public static void displayItemsPerCategory(OrderingMenuView view, ArrayList orderMenuList, Outlet selectedOutlet, MenuType menuType, Integer overrideCategoryPosition, int mask, Object marker) {
            // A non-null marker stops the call before any delegation, so this path can only
            // forward calls where marker is null.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: displayItemsPerCategory");
            }
            // Only bit 3 (value 8) is tested. For example, mask 8 or 12 forwards null, while mask
            // 0 or 4 forwards the given overrideCategoryPosition.
            view.displayItemsPerCategory(orderMenuList, selectedOutlet, menuType, (mask & 8) != 0 ? null : overrideCategoryPosition);
        }
    }
}
