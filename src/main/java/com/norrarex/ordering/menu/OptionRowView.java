/*
 * Lists the callbacks a row raises when its option is chosen, split by selection style: single
 * choice is tracked with radio buttons, while limited choice and add-ons are tracked with text
 * views. Each call carries the group's minimum and maximum selection counts, that style's shared
 * selected-options list and widget list, the group, the listener, the order service and an
 * isSelected flag. setSectionVisible toggles the row's section on its own, apart from any
 * selection.
 */
package com.norrarex.ordering.menu;

import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.lib.io.model.yoyo.MenuItemOption;
import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.ordering.ui.OptionSelectionListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface OptionRowView {
    void onSingleOptionSelected(@NotNull MenuItemOption option, @NotNull String currency, int minSelection, int maxSelection, @NotNull ArrayList<MenuItemOption> userSingleItemSelected, @NotNull ArrayList<RadioButton> singleRadioButtonSelected, @NotNull OptionSelectionListener menuItemFragmentInterface, @NotNull MenuItemOptionGroup optionGroup, @NotNull OrderService optionService, List<Integer> userSelectedOptions, boolean isSelected);

    void onLimitedOptionSelected(@NotNull MenuItemOption option, @NotNull String currency, int minSelection, int maxSelection, @NotNull ArrayList<MenuItemOption> userLimitedItemsSelected, @NotNull ArrayList<AppCompatTextView> limitedSectionTextViews, @NotNull OptionSelectionListener menuItemFragmentInterface, @NotNull MenuItemOptionGroup optionGroup, @NotNull OrderService optionService, List<Integer> userSelectedOptions, boolean isSelected);

    void setSectionVisible(boolean visible);

    void onAddOnOptionSelected(@NotNull MenuItemOption option, @NotNull String currency, int minSelection, int maxSelection, @NotNull ArrayList<MenuItemOption> userAddOnsSelected, @NotNull ArrayList<AppCompatTextView> addOnSectionTextViews, @NotNull OptionSelectionListener menuItemFragmentInterface, @NotNull MenuItemOptionGroup optionGroup, @NotNull OrderService optionService, List<Integer> userSelectedOptions, boolean isSelected);
}
