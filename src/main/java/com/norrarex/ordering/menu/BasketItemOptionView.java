/*
 * Contract for binding one option row, given by group id and selected item id, against a
 * MenuSelectionView; it also extends Clearable.
 */
package com.norrarex.ordering.menu;

import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.ordering.ui.MenuSelectionView;
import com.norrarex.norrarex.viewholders.Clearable;

public interface BasketItemOptionView extends Clearable {
    void bindItemOption(int groupId, int selectedMenuItemId, MenuSelectionView basketFragmentInterface, OrderService selectedService, String currency);
}
