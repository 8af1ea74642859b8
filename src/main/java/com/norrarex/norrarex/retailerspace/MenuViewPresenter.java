/*
 * Binds one menu cell. It takes the menu from the holder and pushes the card width, title,
 * subtitle and click listener to the view. It then shows either a placeholder or the menu's
 * background image, and finally applies at most one margin. Error items go to the view interface's
 * default error handler.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.Menu;
import com.norrarex.norrarex.brand.CafeBrand;
import com.norrarex.norrarex.retailer.ordering.MenuItemView;
import com.norrarex.norrarex.retailer.ordering.MenuRetailerView;
import com.norrarex.norrarex.retailer.ErrorMenuItem;
import com.norrarex.norrarex.retailer.RetailerMenuItem;

public final class MenuViewPresenter implements MenuRetailerView {
    private final MenuItemView view;

    public MenuViewPresenter(MenuItemView view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    @Override
    public void showMenu(RetailerMenuItem menuHolder, boolean nanoStart, boolean mediumEnd) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuHolder, "menuHolder");
        Menu menu = menuHolder.getMenu();
        view.setCardWidth();
        view.setTitle(menu.getTitle());
        view.setSubtitle(menu.getSubtitle());
        view.bindMenuClickListener(menu);
        // In placeholder mode the menu image is never loaded.
        if (CafeBrand.Companion.isPlaceholderMode()) {
            view.showPlaceholderImage();
        } else {
            view.loadBackgroundImage(menu.getImage());
        }
        // nanoStart wins when both flags are true. When neither flag is set, no margin call is
        // made.
        if (nanoStart) {
            view.applyNanoStartMargin();
        } else if (mediumEnd) {
            view.applyMediumEndMargin();
        }
    }

    @Override
    public void showError(ErrorMenuItem errorDataHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorDataHolder, "errorDataHolder");
        MenuRetailerView.MenuRetailerViewDefaults.showErrorDefault(this, errorDataHolder);
    }
}
