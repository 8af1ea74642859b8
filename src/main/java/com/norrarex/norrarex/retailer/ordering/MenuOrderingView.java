/*
 * Display contract that MenuOrderingDataBinder drives: known or unknown state, label, icon, and
 * menu binding with the retailer ID.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.lib.io.model.yoyo.MenuType;

public interface MenuOrderingView {
    void setIcon(int iconRes);

    void setLabel(String text);

    void showKnownMenu();

    void bindMenu(MenuType menuType, String menuLabel, String name, long retailerId);

    void showUnknownMenu();
}
