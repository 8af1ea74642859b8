/*
 * Contract that MenuItemOptionsPresenter calls to draw the option picker. It covers listing the
 * groups, flagging each group as satisfied or missing, scrolling to the first missing group,
 * showing price totals and price warnings, and changing the basket that the presenter then writes
 * to storage.
 */
package com.norrarex.ordering.options;

import com.norrarex.lib.io.model.yoyo.Basket;
import com.norrarex.lib.io.model.yoyo.MenuItemOption;
import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStringService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface MenuItemOptionsScreen {

    void showOptionGroups(ArrayList<MenuItemOptionGroup> menuItemOptionGroupList, AnalyticsTracker analytics, AnalyticsStringService analyticsStringPropertyService);

    void showGroupWithOptions(Map.Entry<MenuItemOptionGroup, List<MenuItemOption>> optionGroup);

    void showGroupWithoutOptions(Map.Entry<MenuItemOptionGroup, List<MenuItemOption>> optionGroup);

    void hideOrderProgress();

    /**
     * position is an index into the presenter's ordered option groups, and it is 0 if no group is
     * empty.
     */
    void setFirstMissingGroup(int position);

    void addBasketItem(SelectedMenuItem selectedMenuItem);

    void updateBasketItem(SelectedMenuItem selectedMenuItem);

    /**
     * Read right after addBasketItem, so the presenter can save the whole basket.
     */
    Basket getBasket();

    void showEmptyPrice();

    void showZeroPriceError();

    void showTotalPrice(double price);

    void showMissingOptions(String message);
}
