/*
 * A single display call that receives a whole option group to show.
 */
package com.norrarex.ordering.menu;

import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup;

public interface OptionGroupView {
    void showOptionGroup(MenuItemOptionGroup menuItemOption);
}
