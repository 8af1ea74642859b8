/*
 * Presenter contract for the menu-item options screen, bound to MenuItemOptionsScreen. Callers
 * first load the menu item, then report selections and quantities to get prices back, and finally
 * submit. onSubmitOptions updates an existing basket item, while onAddToBasket adds a new one.
 */
package com.norrarex.ordering.options;

import com.norrarex.lib.io.model.yoyo.MenuItem;
import com.norrarex.lib.io.model.yoyo.MenuItemOption;
import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.norrarex.mvp.BasePresenter2;

import java.util.ArrayList;

public interface MenuItemOptionsView extends BasePresenter2<MenuItemOptionsScreen> {

    void loadOptionGroups();

    void loadMenuItem(MenuItem menuItem);

    void updatePrice(OrderService optionService, double basePrice, int quantity);

    void setPriceAndQuantity(double price, int quantity);

    void markAddingToBasket();

    void markEditingBasket();

    void setMenuItem(MenuItem menuItem);

    void setMenuTitle(String menuTitle, String subtitle);

    /**
     * When fewer than minimumCount options are selected, the group counts as having no selection.
     */
    void updateOptionGroup(MenuItemOptionGroup menuItemOptionGroup, ArrayList<MenuItemOption> userItemsSelected, int minimumCount);

    void onSubmitOptions(String currencyCode, long orderId, MenuType menuType);

    void onAddToBasket(String currencyCode, long orderId, MenuType menuType);
}
