/*
 * Defines the Clearable presenter contract for a category section; showCategory receives the list
 * position so the presenter can treat the first section differently.
 */
package com.norrarex.ordering.menu;

import com.norrarex.lib.io.model.yoyo.MenuCategory;
import com.norrarex.ordering.ui.MenuItemListener;
import com.norrarex.norrarex.viewholders.Clearable;

import org.jetbrains.annotations.NotNull;

public interface CategoryView extends Clearable {
    void showCategory(@NotNull MenuCategory menuCategory, int position, boolean showMinimumAge, @NotNull MenuItemListener menuFragmentInterface);
}
