/*
 * The two display calls an option row accepts from ItemOptionPresenter.
 */
package com.norrarex.ordering.menu;

public interface ItemOptionBindView {
    void showPrice(String currency, Double price);

    void showName(String name);
}
