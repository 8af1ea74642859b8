/*
 * Defines the Clearable presenter contract that takes one MenuItemOptionGroup to display.
 */
package com.norrarex.ordering.menu;

import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup;
import com.norrarex.norrarex.viewholders.Clearable;

import org.jetbrains.annotations.NotNull;

public interface OptionGroupView2 extends Clearable {
    void setOptionGroup(@NotNull MenuItemOptionGroup optionGroup);
}
