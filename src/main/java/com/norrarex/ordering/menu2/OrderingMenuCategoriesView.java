/*
 * Contract for the screen that shows an ordering menu: categories with their items, category
 * menus, single items and item details, the basket prompt, the running item count and the selected
 * items with their price. It extends the loading contract, so a presenter can drive every state of
 * the screen through it: loading, empty, no items, error and message.
 */
package com.norrarex.ordering.menu2;

import com.norrarex.lib.io.model.yoyo.MenuCategory;
import com.norrarex.lib.io.model.yoyo.MenuItem;
import com.norrarex.lib.io.model.yoyo.OrderingMenu;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.norrarex.database.BasketRecord;
import com.norrarex.norrarex.mvp.LoadingView2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public interface OrderingMenuCategoriesView extends LoadingView2 {

    void showCategories(LinkedHashMap<MenuCategory, List<MenuItem>> sortedItemsPerCategoryHashMap);

    void showTitle(String title);

    void showMessage(String message);

    void navigateToCheckout();

    void hideProgress();

    void showNoItems();

    void showError(String message);

    void showEmpty();

    /**
     * overrideCategoryPosition is an Integer, not an int, so a caller can pass null to express
     * that no override position is given.
     */
    void showCategoryMenus(ArrayList<OrderingMenu> orderMenuList, Integer overrideCategoryPosition);

    void showCategoryItems(ArrayList<OrderingMenu> orderMenuList, int position);

    void showItem(OrderingMenu orderingMenu);

    void showPrompt(BasketRecord basketRecord);

    void setAddButtonEnabled(boolean isEnabled);

    void showItemCount(String menuTitle, int quantity, int totalItems);

    /**
     * price arrives as a double alongside the selections, so the screen shows a value the caller
     * has already computed.
     */
    void showSelectedItems(List<SelectedMenuItem> selectedMenuItemList, double price);

    void showItemDetail(OrderingMenu orderingMenu, HashMap<MenuCategory, List<MenuItem>> sortedItemsPerCategoryHashMap);
}
