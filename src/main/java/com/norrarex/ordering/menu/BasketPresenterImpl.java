/*
 * Fills one basket row. It looks up the item's display name through the given MenuSelectionView
 * using the selected item's id. It then has its BasketItemActions view show the row and wire both
 * the row tap and the quantity tap to that same MenuSelectionView.
 */
package com.norrarex.ordering.menu;

import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.ordering.ui.MenuSelectionView;

import kotlin.jvm.internal.Intrinsics;

public final class BasketPresenterImpl implements BasketItemView {
    private final BasketItemActions view;

    public BasketPresenterImpl(BasketItemActions view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    @Override
    public void bindBasketItem(SelectedMenuItem selectedMenuItem, MenuSelectionView basketFragmentInterface, String currency) {
        Intrinsics.checkNotNullParameter(selectedMenuItem, "selectedMenuItem");
        Intrinsics.checkNotNullParameter(basketFragmentInterface, "basketFragmentInterface");
        Intrinsics.checkNotNullParameter(currency, "currency");

        // The name shown comes from the MenuSelectionView lookup by id, not from the
        // SelectedMenuItem itself; the item and currency are passed on unchanged.
        view.showBasketItem(basketFragmentInterface.getMenuItemName(selectedMenuItem.getId()), currency, selectedMenuItem);
        view.bindItemClick(basketFragmentInterface, selectedMenuItem);
        view.bindQuantityClick(basketFragmentInterface, selectedMenuItem);
    }
}
