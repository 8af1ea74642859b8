/*
 * Shows a list of menu items. Each new row receives the AppConfigService. Each bind passes the
 * item at that position, with the shared currency, listener and order service, to the row's
 * presenter, which prices and draws it.
 */
package com.norrarex.ordering.menu;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.MenuItem;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.ordering.R;
import com.norrarex.ordering.ui.MenuItemListener;
import com.norrarex.norrarex.location.AppConfigService;

import java.util.List;

public final class MenuItemsAdapter extends RecyclerView.Adapter<MenuItemViewHolder> {

    private final List<MenuItem> menuItems;
    private final String currency;
    private final MenuItemListener menuFragment;
    /**
     * Passed to the presenter's final-price calculation; every row uses the same service.
     */
    private final OrderService optionService;
    /**
     * Not read by the adapter; it is only passed into each new view holder.
     */
    private final AppConfigService appConfigService;

    public MenuItemsAdapter(List<MenuItem> menuItems, String currency, MenuItemListener menuFragment, OrderService optionService, AppConfigService appConfigService) {
        this.menuItems = menuItems;
        this.currency = currency;
        this.menuFragment = menuFragment;
        this.optionService = optionService;
        this.appConfigService = appConfigService;
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    @Override
    public void onBindViewHolder(MenuItemViewHolder holder, int position) {
        holder.getPresenter().showMenuItem(menuItems.get(position), currency, menuFragment, optionService);
    }

    @Override
    public MenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_items_item_view, parent, false), appConfigService);
    }
}
