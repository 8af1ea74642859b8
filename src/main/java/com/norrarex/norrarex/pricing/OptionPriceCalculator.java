/*
 * Adds up the prices of the chosen options for one order service. For each option, it adds every
 * price entry whose service matches and whose price is non-null. An empty option list, or one with
 * no matching entries, yields 0.
 */
package com.norrarex.norrarex.pricing;

import com.norrarex.lib.io.model.yoyo.MenuItemOption;
import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup;
import com.norrarex.lib.io.model.yoyo.MenuPrice;
import com.norrarex.lib.io.model.yoyo.OrderService;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OptionPriceCalculator implements OptionPricing {
    @Override
    public double calculateOptionsPrice(MenuItemOptionGroup userOptionKey, OrderService optionService, List<MenuItemOption> userOptions) {
        Intrinsics.checkNotNullParameter(userOptionKey, "userOptionKey");
        Intrinsics.checkNotNullParameter(optionService, "optionService");
        Intrinsics.checkNotNullParameter(userOptions, "userOptions");
        Iterator<MenuItemOption> it = userOptions.iterator();
        double optionFinalPrice = 0;
        while (it.hasNext()) {
            MenuItemOption option = it.next();
            for (MenuPrice menuPrice : option.getPrices()) {
                // An option with several matching entries adds all of them. For example, entries
                // of 1.50 and 0.25 for the same service give 1.75, while entries for other
                // services or with a null price add nothing.
                if (menuPrice.getPrice() != null && menuPrice.getService() == optionService) {
                    // The price is read again after the null test, and checkNotNull guards the
                    // unboxing that follows.
                    Double price = menuPrice.getPrice();
                    Intrinsics.checkNotNull(price);
                    optionFinalPrice += price;
                }
            }
        }
        return optionFinalPrice;
    }
}
