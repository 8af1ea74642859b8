/*
 * Works out prices for a menu item or an option under a given order service. calculateFinalPrice
 * takes the first price modifier whose service matches and reads only those overrides that have no
 * option ids and a non-null price. calculateMenuItemOptionPrice scans the option's price list for
 * the service. Both return 0.0 when nothing matches, so a zero result looks the same as a missing
 * price. Services are compared with ==.
 */
package com.norrarex.ordering.util;

import com.norrarex.lib.io.model.yoyo.MenuItem;
import com.norrarex.lib.io.model.yoyo.MenuItemOption;
import com.norrarex.lib.io.model.yoyo.MenuItemPriceModifier;
import com.norrarex.lib.io.model.yoyo.MenuOverridePriceModifier;
import com.norrarex.lib.io.model.yoyo.MenuPrice;
import com.norrarex.lib.io.model.yoyo.OrderService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class MenuPricingKt {
    public static final double calculateFinalPrice(MenuItem $this$calculateFinalPrice, OrderService optionService) {
        Iterable $this$firstOrNull$iv = $this$calculateFinalPrice.getPriceModifiers();
        Object match = null;
        Iterator iterator = $this$firstOrNull$iv.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object element$iv = iterator.next();
            // Only the first modifier for the service is consulted. Later modifiers for the same
            // service are ignored, even when the first has no usable overrides.
            if (((MenuItemPriceModifier) element$iv).getService() == optionService) {
                match = element$iv;
                break;
            }
        }
        MenuItemPriceModifier priceModifier = (MenuItemPriceModifier) match;
        double finalPrice = 0.0d;
        if (priceModifier != null) {
            Iterable $this$map$iv = priceModifier.getOverridePriceModifiers();
            Iterable iterable = $this$map$iv;
            List destination$iv = new ArrayList();
            for (Object element$iv : iterable) {
                MenuOverridePriceModifier overrideModifier = (MenuOverridePriceModifier) element$iv;
                boolean matches = true;
                // Overrides tied to specific option ids, or lacking a price, are skipped. Example:
                // the overrides (no ids, 3.5), (ids [7], 2.0), (no ids, 4.0) give 4.0.
                if (!overrideModifier.getOptionIds().isEmpty() || overrideModifier.getPrice() == null) {
                    matches = false;
                }
                if (matches) {
                    destination$iv.add(element$iv);
                }
            }
            Iterable $this$mapTo$iv$iv = destination$iv;
            Collection destination$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$mapTo$iv$iv, 10));
            Iterator mapIterator = $this$mapTo$iv$iv.iterator();
            // the last matching override price wins
            while (mapIterator.hasNext()) {
                Double price = ((MenuOverridePriceModifier) mapIterator.next()).getPrice();
                // The price is non-null here because the filter above dropped null prices.
                finalPrice = price.doubleValue();
                destination$iv$iv.add(Unit.INSTANCE);
            }
        }
        return finalPrice;
    }

    public static final double calculateMenuItemOptionPrice(MenuItemOption $this$calculateMenuItemOptionPrice, OrderService optionService) {
        Iterable<MenuPrice> $this$filterIsInstance$iv$iv$iv$iv = $this$calculateMenuItemOptionPrice.getPrices();
        double optionPrice = 0.0d;
        // the last matching price wins
        for (Object item$iv$iv : $this$filterIsInstance$iv$iv$iv$iv) {
            MenuPrice it = (MenuPrice) item$iv$iv;
            Number price = it.getPrice();
            // Null prices are skipped before the service check, so they never overwrite an earlier
            // match. Example: for service A, the prices (A, 2.0), (B, 1.5), (A, 2.5) give 2.5.
            if (price != null) {
                double priceValue = price.doubleValue();
                if (it.getService() == optionService) {
                    optionPrice = priceValue;
                }
            }
        }
        return optionPrice;
    }
}
