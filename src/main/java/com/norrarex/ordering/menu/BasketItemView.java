/*
 * Contract for binding one selected basket item, with its currency and the screen callback, into a
 * row; it also extends Clearable.
 */
package com.norrarex.ordering.menu;

import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.ordering.ui.MenuSelectionView;
import com.norrarex.norrarex.viewholders.Clearable;

public interface BasketItemView extends Clearable {
    void bindBasketItem(SelectedMenuItem selectedMenuItem, MenuSelectionView basketFragmentInterface, String currency);
}
