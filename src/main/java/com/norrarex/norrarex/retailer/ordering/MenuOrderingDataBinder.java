/*
 * Turns a MenuOrderingDataHolder into calls on a MenuOrderingView. The holder's MenuType picks the
 * view state and the label, icon and title that the resource provider supplies, and the holder's
 * retailer supplies the name and ID. For each holder, four steps run in a fixed order: known or
 * unknown state, label, icon, then the menu binding. Each step switches on the same type, and only
 * ORDER_AHEAD and ORDER_AT_TABLE get real resources.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import org.jetbrains.annotations.NotNull;

public final class MenuOrderingDataBinder implements RetailerOrderingBinder {
    private final MenuOrderingView view;
    private final ResourceProvider resourceProvider;

    public MenuOrderingDataBinder(@NotNull MenuOrderingView view, @NotNull ResourceProvider resourceProvider) {
        this.view = view;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void onMenuOrderingHolder(@NotNull MenuOrderingDataHolder orderingHolder) {
        MenuType menuType = orderingHolder.getMenuType();
        showMenuView(menuType);
        bindMenuLabel(menuType, orderingHolder);
        bindMenuIcon(menuType);
        bindMenuDetails(menuType, orderingHolder.getRetailer());
    }

    private final void showMenuView(MenuType menuType) {
        if (menuType == MenuType.UNKNOWN) {
            view.showUnknownMenu();
        } else {
            view.showKnownMenu();
        }
    }

    private final void bindMenuLabel(MenuType menuType, MenuOrderingDataHolder orderingHolder) {
        MenuOrderingView menuView = view;
        String label;
        switch (menuType) {
            case ORDER_AHEAD:
                // The ORDER_AHEAD label also depends on the app config. When order ahead is
                // switched off there, the disabled label is used, so one menu type can yield two
                // texts.
                label = orderingHolder.getAppConfigService().isOrderAheadEnabled() ? resourceProvider.getOrderAheadLabel() : resourceProvider.getOrderAheadDisabledLabel();
                break;
            case ORDER_AT_TABLE:
                label = resourceProvider.getOrderToTableLabel();
                break;
            case UNKNOWN:
            default:
                // UNKNOWN and any other type pass null, so the view still gets a setLabel call
                // rather than being skipped.
                label = null;
        }

        menuView.setLabel(label);
    }

    private final void bindMenuIcon(MenuType menuType) {
        MenuOrderingView menuView = view;
        int icon;
        switch (menuType) {
            case ORDER_AHEAD:
                icon = resourceProvider.getOrderAheadIcon();
                break;
            case ORDER_AT_TABLE:
                icon = resourceProvider.getOrderToTableIcon();
                break;
            case UNKNOWN:
            default:
                // UNKNOWN and unlisted types pass 0, which is not a valid Android resource ID.
                icon = 0;
        }

        menuView.setIcon(icon);
    }

    private final void bindMenuDetails(MenuType menuType, RetailerSpace retailerSpace) {
        String menuName;
        switch (menuType) {
            case ORDER_AHEAD:
                menuName = resourceProvider.getOrderAheadTitle();
                break;
            case ORDER_AT_TABLE:
                menuName = resourceProvider.getOrderAtTableTitle();
                break;
            case UNKNOWN:
            default:
                menuName = "";
        }

        MenuOrderingView menuView = view;
        String retailerName = retailerSpace.getName();
        // A null retailer name becomes an empty string, so bindMenu gets an empty name rather than
        // null.
        if (retailerName == null) {
            retailerName = "";
        }

        menuView.bindMenu(menuType, menuName, retailerName, retailerSpace.getRetailerId());
    }
}
