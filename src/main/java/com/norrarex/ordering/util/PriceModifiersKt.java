/*
 * Picks the override price for an order service from a list of item price modifiers, using the
 * same rules as MenuPricingKt.calculateFinalPrice but starting from the list instead of a
 * MenuItem. The first modifier whose service is the same reference as the given one is chosen.
 * Among its overrides, only those with no option ids and a non-null price count, and the last of
 * them sets the result. When no modifier matches or no override qualifies, 0.0 is returned.
 */
package com.norrarex.ordering.util;

import com.norrarex.lib.io.model.yoyo.MenuItemPriceModifier;
import com.norrarex.lib.io.model.yoyo.MenuOverridePriceModifier;
import com.norrarex.lib.io.model.yoyo.OrderService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class PriceModifiersKt {
    public static final double getFinalPrice(List<MenuItemPriceModifier> $this$getFinalPrice, OrderService optionService) {
        Iterable $this$firstOrNull$iv = $this$getFinalPrice;
        Object match = null;
        Iterator iterator = $this$firstOrNull$iv.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object element$iv = iterator.next();
            // An empty list finds no match and so yields 0.0.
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
                // Example: the overrides (ids [4], 5.0), (no ids, null), (no ids, 3.0) leave only
                // the third, giving 3.0.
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
                // The price is non-null here because null prices were filtered out above.
                finalPrice = price.doubleValue();
                destination$iv$iv.add(Unit.INSTANCE);
            }
        }
        return finalPrice;
    }
}
