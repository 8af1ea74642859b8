/*
 * Forwards one menu to its row in a fixed order: first the title, then the selected state, then
 * the click handler that reports the row's position.
 */
package com.norrarex.ordering.menu;

import com.norrarex.lib.io.model.yoyo.OrderingMenu;
import com.norrarex.ordering.ui.MenuSelectorView;

public final class MenuSelectorPresenter implements MenuSelectorItemView {
    private final MenuSelectorRowView view;

    public MenuSelectorPresenter(MenuSelectorRowView view) {
        this.view = view;
    }

    @Override
    public void bindMenu(OrderingMenu orderingMenu, MenuSelectorView menuSelectorBottomSheetFragment, int selectedPosition) {
        view.showTitle(orderingMenu.getTitle());
        view.setSelectedState(selectedPosition);
        view.bindFragmentClick(menuSelectorBottomSheetFragment);
    }
}
