/*
 * Holds one basket row and fills its ListBasketItem. A presenter created with this holder drives
 * it through the BasketItemActions methods, which set quantity, title and formatted price and
 * attach two click handlers. Both handlers call updateItemOption on the screen callback with the
 * item, the row's adapter position and a tag string: "MENU_ITEM_UPDATE" for a tap on the row and
 * "MODAL_UPDATE" for a tap on the quantity selector.
 */
package com.norrarex.ordering.menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.ordering.R;
import com.norrarex.ordering.ui.MenuSelectionView;
import com.norrarex.norrarex.components.ListBasketItem;
import com.norrarex.norrarex.utils.PriceFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BasketItemViewHolder extends RecyclerView.ViewHolder implements BasketItemActions {
    /**
     * Built from this holder when the holder is constructed, so there is one presenter per row;
     * adapters reach it through getPresenter.
     */
    private final BasketItemView presenter = new BasketPresenterImpl(this);

    public BasketItemViewHolder(View itemView) {
        super(itemView);
    }

    public BasketItemView getPresenter() {
        return presenter;
    }

    @Override
    public void bindQuantityClick(final MenuSelectionView basketFragmentInterface, final SelectedMenuItem selectedMenuItem) {
        View itemView = this.itemView;
        ListBasketItem basketListItem = itemView.findViewById(R.id.basket_list_basket_item);
        // The drop-down icon is shown only on the path that wires the quantity click.
        basketListItem.showDropDownIcon();

        basketListItem.setOnQuantitySelectorClickListener(new Function0() {

            @Override
            public Object invoke() {
                invokeAction();
                // Callers of a Kotlin Function0 expect Unit.INSTANCE as the result.
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                // The position is read when the tap happens, not at bind time, so it reflects
                // where the row sits when tapped.
                basketFragmentInterface.updateItemOption(selectedMenuItem, getAdapterPosition(), "MODAL_UPDATE");
            }
        });
    }

    @Override
    public void showBasketItem(String menuItemName, String currency, SelectedMenuItem selectedMenuItem) {
        View itemView = this.itemView;
        ListBasketItem basketItem = itemView.findViewById(R.id.basket_list_basket_item);
        basketItem.setQuantity(selectedMenuItem.getQuantity());
        basketItem.setItemTitle(menuItemName);
        basketItem.setItemPrice(PriceFormatter.formatAmount$default(currency, selectedMenuItem.getPrice(), null, false, 12, null));
    }

    @Override
    public void bindItemClick(final MenuSelectionView basketFragmentInterface, final SelectedMenuItem selectedMenuItem) {
        View itemView = this.itemView;
        ListBasketItem basketListItem = itemView.findViewById(R.id.basket_list_basket_item);
        basketListItem.setOnItemClickListener(new Function0() {

            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                basketFragmentInterface.updateItemOption(selectedMenuItem, getAdapterPosition(), "MENU_ITEM_UPDATE");
            }

        });
    }
}
