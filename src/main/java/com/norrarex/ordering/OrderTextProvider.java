/*
 * Contract for basket text: subtotal, VAT and total labels plus a location label for each menu
 * type.
 */
package com.norrarex.ordering;

import com.norrarex.lib.io.model.yoyo.MenuType;

public interface OrderTextProvider {

    String subtotalLabel(String taxString, boolean hasOnlyExclusiveTax);

    String vatLabel();

    String totalLabel();

    String menuTypeLabel(MenuType menuType);
}
