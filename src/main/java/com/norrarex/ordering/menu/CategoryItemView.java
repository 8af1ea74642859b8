/*
 * Lists the display operations a category row offers CategoryPresenter: show or hide the top
 * spacer, the allergen row and the minimum-age row, set the allergen tap handler, and set the
 * section header from a MenuCategory.
 */
package com.norrarex.ordering.menu;

import com.norrarex.lib.io.model.yoyo.MenuCategory;
import com.norrarex.ordering.ui.MenuItemListener;

import org.jetbrains.annotations.NotNull;

public interface CategoryItemView {
    void hideMinimumAge();

    void showMinimumAge();

    void showAllergenInfo();

    void setAllergenAction(@NotNull MenuItemListener menuFragment);

    void hideTopSpacer();

    void hideAllergenInfo();

    void showTopSpacer();

    void setCategoryHeader(@NotNull MenuCategory menuCategory);
}
