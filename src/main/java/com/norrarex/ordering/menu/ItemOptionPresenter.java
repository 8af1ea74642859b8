/*
 * Looks up an option by group id and item id, shows its name, then shows the price listed for the
 * chosen order service, or null when none is listed.
 */
package com.norrarex.ordering.menu;

import com.norrarex.lib.io.model.yoyo.MenuItemOption;
import com.norrarex.lib.io.model.yoyo.MenuPrice;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.ordering.ui.MenuSelectionView;

public final class ItemOptionPresenter implements BasketItemOptionView {
    private final ItemOptionBindView view;

    public ItemOptionPresenter(ItemOptionBindView view) {
        this.view = view;
    }

    @Override
    public void bindItemOption(int groupId, int selectedMenuItemId, MenuSelectionView basketFragmentInterface, OrderService selectedService, String currency) {
        MenuItemOption menuItemOption = basketFragmentInterface.getMenuItemOption(groupId, selectedMenuItemId);
        // When the lookup finds no option, the row is left untouched.
        if (menuItemOption != null) {
            view.showName(menuItemOption.getName());
            // first price entry for the selected service, if any
            MenuPrice matchingPrice = null;
            for (MenuPrice menuPrice : menuItemOption.getPrices())
                if (menuPrice.getService() == selectedService) {
                    matchingPrice = menuPrice;
                    break;
                }
            Double price = matchingPrice != null ? matchingPrice.getPrice() : null;
            view.showPrice(currency, price);
        }
    }
}
