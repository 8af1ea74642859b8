/*
 * Binds one option row. It works out whether the option is in stock, picks the row behaviour from
 * the group's choice rules, and passes the matching pair of selection lists to the OptionRowView.
 * Each path receives only its own pair of lists, together with the group's min and max limits, the
 * listener, the order service and the index list. The stock flag then decides whether the row's
 * section is visible.
 */
package com.norrarex.ordering.menu;

import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.lib.io.model.yoyo.MenuItemOption;
import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.ordering.util.MenuOptionGroupKt;
import com.norrarex.ordering.ui.OptionSelectionListener;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import java.util.ArrayList;
import java.util.List;

public final class MenuItemOptionPresenter implements OptionItemView {
    private final OptionRowView view;

    public MenuItemOptionPresenter(OptionRowView optionRowView) {
        this.view = optionRowView;
    }

    private final void updateInStock(boolean inStock) {
        this.view.setSectionVisible(inStock);
    }

    @Override
    public void bindOption(MenuItemOptionGroup menuItemOptionGroup, MenuItemOption menuItemOption, String currency, ArrayList<MenuItemOption> userSingleItemSelected, ArrayList<RadioButton> singleRadioButtonSelected, ArrayList<MenuItemOption> userLimitedItemsSelected, ArrayList<AppCompatTextView> limitedSectionTextViews, ArrayList<MenuItemOption> userAddOnsSelected, ArrayList<AppCompatTextView> addOnSectionTextViews, OrderingActivityInterface orderingActivityInterface, OptionSelectionListener optionSelectionListener, OrderService orderService, List<Integer> list) {
        boolean inStock;
        // An option without stock information counts as in stock
        if (Boolean.TRUE.equals(menuItemOption.getInStock()) || menuItemOption.getInStock() == null) {
            inStock = true;
        } else {
            inStock = false;
        }
        // The checks run in this order, so a group that passes allowsMultipleOfSame takes the
        // add-on path even if it would also pass allowsExactlyOne. Any group failing both checks
        // goes to the limited path.
        if (MenuOptionGroupKt.allowsMultipleOfSame(menuItemOptionGroup)) {
            this.view.onAddOnOptionSelected(menuItemOption, currency, menuItemOptionGroup.getChoiceLimitMin(), menuItemOptionGroup.getChoiceLimitMax(), userAddOnsSelected, addOnSectionTextViews, optionSelectionListener, menuItemOptionGroup, orderService, list, inStock);
        } else if (MenuOptionGroupKt.allowsExactlyOne(menuItemOptionGroup)) {
            // Only the single-choice path receives the radio button list.
            this.view.onSingleOptionSelected(menuItemOption, currency, menuItemOptionGroup.getChoiceLimitMin(), menuItemOptionGroup.getChoiceLimitMax(), userSingleItemSelected, singleRadioButtonSelected, optionSelectionListener, menuItemOptionGroup, orderService, list, inStock);
        } else {
            this.view.onLimitedOptionSelected(menuItemOption, currency, menuItemOptionGroup.getChoiceLimitMin(), menuItemOptionGroup.getChoiceLimitMax(), userLimitedItemsSelected, limitedSectionTextViews, optionSelectionListener, menuItemOptionGroup, orderService, list, inStock);
        }
        // Runs after the row behaviour is bound and passes the stock flag to setSectionVisible. An
        // option whose getInStock is FALSE gives false here.
        updateInStock(inStock);
    }
}
