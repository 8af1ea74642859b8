/*
 * Implements OptionGroupView2 by passing each option group unchanged to its OptionGroupView.
 */
package com.norrarex.ordering.menu;

import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup;

public final class OptionGroupPresenter implements OptionGroupView2 {
    private final OptionGroupView view;

    public OptionGroupPresenter(OptionGroupView view) {
        this.view = view;
    }

    @Override
    public void setOptionGroup(MenuItemOptionGroup menuItemOption) {
        view.showOptionGroup(menuItemOption);
    }
}
