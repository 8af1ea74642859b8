/*
 * Row-level operations a basket row exposes: showing an item's quantity, title and price, and
 * wiring item and quantity taps back to the screen's MenuSelectionView.
 */
package com.norrarex.ordering.menu;

import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.ordering.ui.MenuSelectionView;

public interface BasketItemActions {
    void showBasketItem(String name, String currency, SelectedMenuItem selectedMenuItem);

    void bindItemClick(MenuSelectionView basketFragmentInterface, SelectedMenuItem selectedMenuItem);

    void bindQuantityClick(MenuSelectionView basketFragmentInterface, SelectedMenuItem selectedMenuItem);
}
