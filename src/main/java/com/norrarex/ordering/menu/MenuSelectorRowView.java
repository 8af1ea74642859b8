/*
 * Row-side calls that MenuSelectorPresenter makes to draw a selector row and wire its click.
 */
package com.norrarex.ordering.menu;

import com.norrarex.ordering.ui.MenuSelectorView;

public interface MenuSelectorRowView {
    void showTitle(String title);

    void bindFragmentClick(MenuSelectorView menuSelectorBottomSheetFragment);

    void setSelectedState(int selectedPosition);
}
