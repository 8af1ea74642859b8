/*
 * Contract for pricing the chosen options of a menu option group for a given order service,
 * returning the total as a double.
 */
package com.norrarex.norrarex.pricing;

import com.norrarex.lib.io.model.yoyo.MenuItemOption;
import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup;
import com.norrarex.lib.io.model.yoyo.OrderService;

import java.util.List;

public interface OptionPricing {
    double calculateOptionsPrice(MenuItemOptionGroup userOptionKey, OrderService optionService, List<MenuItemOption> userOptions);
}
