/*
 * Display operations a menu item row offers to MenuItemPresenter, covering name, description,
 * price, first tag, stock state and image, plus a hook that receives the add-to-basket action.
 */
package com.norrarex.ordering.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface MenuItemDetailView {
    void setName(String name);

    void showDescription(String description);

    void hideDescription();

    void showPriceLabel(String price, double value);

    void showFreePrice();

    void showTagLabel(String firstElement, int color);

    void showTagCount(int firstElement, int color);

    void showNoTags();

    void showTagVisible();

    void showTagCountVisible();

    void hideTagCount();

    void showStock(boolean inStock);

    void showImage(String imageUrl);

    void runWhenInStock(Function0<Unit> onPresent);
}
