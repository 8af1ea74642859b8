/*
 * Rebuilds a Basket from a stored record, copying items and totals into new lists; both lists must
 * be non-null.
 */
package com.norrarex.norrarex.database;

import com.norrarex.lib.io.model.yoyo.Basket;

import java.util.ArrayList;

public final class BasketRecordKt {

    public static final Basket getBasket(BasketRecord basket) {
        return new Basket(basket.getBasketId(), new ArrayList(basket.getItems()), new ArrayList(basket.getTotal()), basket.getSelectedService(), null);
    }
}
