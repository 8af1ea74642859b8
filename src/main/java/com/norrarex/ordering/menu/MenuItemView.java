/*
 * Contract for showing one menu item with its currency, item listener and order service; it also
 * extends Clearable.
 */
package com.norrarex.ordering.menu;

import com.norrarex.lib.io.model.yoyo.MenuItem;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.ordering.ui.MenuItemListener;
import com.norrarex.norrarex.viewholders.Clearable;

public interface MenuItemView extends Clearable {
    void showMenuItem(MenuItem menuItem, String currency, MenuItemListener menuFragment, OrderService optionService);
}
