/*
 * Contract for a selected-items view. It returns item names and options by position, shows,
 * updates and removes selected items, and reacts to voucher removal and retry.
 */
package com.norrarex.ordering.ui;

import com.norrarex.lib.io.model.yoyo.MenuItemOption;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;

import java.util.List;

public interface MenuSelectionView {

  void onVoucherRemoved();

  String getMenuItemName(int menuItemPosition);

  /**
   * Both positions index the implementer's own data; range handling is left to it.
   */
  MenuItemOption getMenuItemOption(int menuItemPosition, int optionGroupPosition);

  void onRetry();

  void removeMenuItem(SelectedMenuItem menuItem);

  void showSelectedItems(List<SelectedMenuItem> selectedItems);

  void updateItemOption(SelectedMenuItem menuItem, int optionPosition, String simpleName);
}
