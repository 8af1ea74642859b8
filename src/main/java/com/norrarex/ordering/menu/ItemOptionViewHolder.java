/*
 * Displays one basket option row. The presenter built from this holder resolves the option and
 * calls showName and showPrice, which write into the row's ListBasketItemOption.
 */
package com.norrarex.ordering.menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.ordering.R;
import com.norrarex.norrarex.components.ListBasketItemOption;
import com.norrarex.norrarex.utils.PriceFormatter;

public final class ItemOptionViewHolder extends RecyclerView.ViewHolder implements ItemOptionBindView {
    private final BasketItemOptionView presenter = new ItemOptionPresenter(this);

    public ItemOptionViewHolder(View itemView) {
        super(itemView);
    }

    public BasketItemOptionView getPresenter() {
        return presenter;
    }

    /**
     * The price may be null when no price matches the selected service; it is passed to
     * PriceFormatter together with the currency.
     */
    @Override
    public void showPrice(String currency, Double price) {
        ((ListBasketItemOption) itemView.findViewById(R.id.basket_list_basket_item_option)).setItemOptionPrice(PriceFormatter.formatAmount$default(currency, price, null, false, 12, null));
    }

    @Override
    public void showName(String name) {
        ((ListBasketItemOption) itemView.findViewById(R.id.basket_list_basket_item_option)).setItemOptionTitle(name);
    }


}
