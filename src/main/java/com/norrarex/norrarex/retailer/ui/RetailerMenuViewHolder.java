/*
 * Shows a retailer's menus as a horizontally snapping carousel inside a dashboard cell. A
 * MenuPresenter is created with the holder as its MenuView and is handed to the dashboard through
 * getBinder. showMenus turns the menus into adapter items and puts a single error item in place of
 * an empty list. It then has the CampaignRecyclerView run initCheckArray after the new items are
 * set.
 */
package com.norrarex.norrarex.retailer.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrarex.lib.io.model.yoyo.Menu;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;
import com.norrarex.norrarex.retailer.DashboardCellListener;
import com.norrarex.norrarex.retailer.ErrorMenuItem;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.RetailerMenuItem;
import com.norrarex.norrarex.retailer.presenter.MenuPresenter;
import com.norrarex.norrarex.account.model.MenuAdapter;
import com.norrarex.norrarex.utils.CampaignRecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RetailerMenuViewHolder extends ListenerViewHolder<DashboardCellListener, EventsInterface> implements MenuView {
    private final MenuAdapter menuAdapter;
    /**
     * As a field initializer this runs after the super constructor and before the constructor body
     * assigns menuAdapter.
     */
    private final DashboardCellListener presenter = new MenuPresenter(this);

    public RetailerMenuViewHolder(ViewGroup parent, EventsInterface eventsInterface) {
        super(R.layout.view_menu_alligator, parent, eventsInterface);
        menuAdapter = new MenuAdapter(eventsInterface);
        View itemView = this.itemView;
        CampaignRecyclerView campaignRecyclerView = itemView.findViewById(R.id.retailer_menu_rv);
        campaignRecyclerView.setAdapter(menuAdapter);
        campaignRecyclerView.setLayoutManager(new LinearLayoutManager(campaignRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // the snap helper can only be attached when no other fling listener is set
        campaignRecyclerView.setOnFlingListener(null);
        // LinearSnapHelper settles each scroll so the item nearest the centre lines up with the
        // centre, giving page-like movement.
        new androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(campaignRecyclerView);
        // Nested scrolling is off so this inner horizontal list stays out of the outer list's
        // nested scroll chain.
        campaignRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public DashboardCellListener getBinder() {
        return presenter;
    }

    @Override
    public void showMenus(List<Menu> subList) {
        MenuAdapter menuAdapter = this.menuAdapter;
        List items;
        // An empty list still yields one item, so the row shows ErrorMenuItem instead of nothing:
        // 0 menus give [ErrorMenuItem], and 3 menus give 3 RetailerMenuItems in the same order.
        if (subList.isEmpty()) {
            items = CollectionsKt.listOf(ErrorMenuItem.INSTANCE);
        } else {
            // Because subList is a Collection, the capacity is its size; the default of 10 would
            // apply only to an Iterable that is not a Collection.
            ArrayList menuItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subList, 10));
            for (Menu menu : subList) {
                menuItems.add(new RetailerMenuItem(menu));
            }
            items = menuItems;
        }
        menuAdapter.setItems(items);
        // initCheckArray is called after setItems, so it runs once the adapter holds the new
        // items.
        View itemView = this.itemView;
        ((CampaignRecyclerView) itemView.findViewById(R.id.retailer_menu_rv)).initCheckArray();
    }

}
