/*
 * Contract for order summary labels; the Android implementation returns null from menuTypeLabel
 * for UNKNOWN.
 */
package com.norrarex.ordering;

import com.norrarex.lib.io.model.yoyo.MenuType;

public interface OrderLabelProvider {

    String subtotalLabel(String taxString, boolean hasOnlyExclusiveTax);

    String vatLabel();

    String menuTypeLabel(MenuType menuType);
}
