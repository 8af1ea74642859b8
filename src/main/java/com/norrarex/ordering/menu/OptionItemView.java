/*
 * Defines how one option row inside an option group is bound. Callers pass the shared selection
 * lists and matching widget lists for all three selection styles (single, limited and add-on),
 * along with listeners and the order service. This lets each row read and update selection state
 * kept outside the row itself. userSelectedOptions carries no @NotNull marker, so it may be null.
 */
package com.norrarex.ordering.menu;

import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.lib.io.model.yoyo.MenuItemOption;
import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.ordering.ui.OptionSelectionListener;
import com.norrarex.ordering.ui.OrderingActivityInterface;
import com.norrarex.norrarex.viewholders.Clearable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface OptionItemView extends Clearable {
    void bindOption(@NotNull MenuItemOptionGroup optionGroup, @NotNull MenuItemOption option, @NotNull String currency, @NotNull ArrayList<MenuItemOption> userSingleItemSelected, @NotNull ArrayList<RadioButton> singleRadioButtonSelected, @NotNull ArrayList<MenuItemOption> userLimitedItemsSelected, @NotNull ArrayList<AppCompatTextView> limitedSectionTextViews, @NotNull ArrayList<MenuItemOption> userAddOnsSelected, @NotNull ArrayList<AppCompatTextView> addOnSectionTextViews, @NotNull OrderingActivityInterface orderingActivityInterface, @NotNull OptionSelectionListener menuItemFragmentInterface, @NotNull OrderService optionService, List<Integer> userSelectedOptions);
}
