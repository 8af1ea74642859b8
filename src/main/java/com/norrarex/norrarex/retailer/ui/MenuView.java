/*
 * Declares the callback through which a presenter hands a list of menus to its view.
 */
package com.norrarex.norrarex.retailer.ui;

import com.norrarex.lib.io.model.yoyo.Menu;

import java.util.List;

public interface MenuView {
    void showMenus(List<Menu> subList);
}
