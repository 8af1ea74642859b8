/*
 * Contract for binding one menu title, the selection callback and the selected position into a
 * selector row; it also extends Clearable.
 */
package com.norrarex.ordering.menu;

import com.norrarex.lib.io.model.yoyo.OrderingMenu;
import com.norrarex.ordering.ui.MenuSelectorView;
import com.norrarex.norrarex.viewholders.Clearable;

public interface MenuSelectorItemView extends Clearable {
    void bindMenu(final OrderingMenu orderingMenu, MenuSelectorView menuSelectorBottomSheetFragment, int selectedPosition);
}
