/*
 * Callbacks a menu screen raises for clearing the basket, opening allergen info, and adding an
 * item with its category name and quantity.
 */
package com.norrarex.ordering.ui;

import com.norrarex.lib.io.model.yoyo.MenuItem;

public interface MenuItemListener {

  void onBasketCleared();

  void onAllergenInfoClicked();

  void onItemAdded(MenuItem menuItem, String categoryName, double quantity);
}
