/*
 * Callbacks for an option-selection screen: a group's chosen options with a category position,
 * cancel, close, and quantity change. It also has isOptionValid, a query the implementer answers.
 */
package com.norrarex.ordering.ui;

import com.norrarex.lib.io.model.yoyo.MenuItemOption;
import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup;

import java.util.ArrayList;

public interface OptionSelectionListener {

  void onOptionGroupSelected(MenuItemOptionGroup menuOptionGroup, ArrayList<MenuItemOption> menuItemOptions, int catPosition);

  void onOptionsCancelled();

  void onOptionsClosed();

  boolean isOptionValid();

  void onQuantityChanged(int quantity);
}
