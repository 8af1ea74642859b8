/*
 * Shows a retailer's ordering options as a horizontal list inside a dashboard cell. The
 * constructor inflates the cell layout through the superclass. It creates a RetailerMenuAdapter
 * and an OrderingPresenter, both given the holder's listener, and attaches the adapter to the
 * inner RecyclerView. The dashboard reaches the presenter through getBinder, and showMenu passes
 * all of its arguments straight to the adapter.
 */
package com.norrarex.norrarex.retailer.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;
import com.norrarex.norrarex.retailer.DashboardCellListener;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.presenter.OrderingPresenter;
import com.norrarex.norrarex.retailer.callbacks.MenuCallbacks;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.account.model.RetailerMenuAdapter;

import java.util.List;

public final class OrderingViewHolder extends ListenerViewHolder<DashboardCellListener, EventsInterface> implements MenuCallbacks {
    private final EventsInterface eventsInterface;
    private final RetailerMenuAdapter orderingAdapter;
    private final DashboardCellListener presenter;

    public OrderingViewHolder(ViewGroup parent, EventsInterface eventsInterface) {
        super(R.layout.view_ordering_alligator, parent, eventsInterface);
        this.eventsInterface = eventsInterface;
        // Created after the super call, since getListener comes from the superclass; the presenter
        // gets this holder and is the object getBinder later returns.
        orderingAdapter = new RetailerMenuAdapter(getListener());
        presenter = new OrderingPresenter(this, getListener());
        View itemView = this.itemView;
        RecyclerView recyclerView = itemView.findViewById(R.id.retailer_ordering_options_recyclerView);
        recyclerView.setAdapter(orderingAdapter);
        Context context = itemView.getContext();
        // The layout manager is horizontal and not reversed, so options run left to right in
        // adapter order.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Turning off nested scrolling keeps this inner horizontal list out of the enclosing
        // scroll container's nested scroll chain.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public DashboardCellListener getBinder() {
        return presenter;
    }

    /**
     * Passes the options, retailer, both services and both availability flags to updateRetailer
     * unchanged and in the same order; the holder keeps none of them.
     */
    @Override
    public void showMenu(List<? extends MenuType> orderingOptions, RetailerSpace retailer, AppConfigService appConfigService, ExperimentService experimentService, boolean isPreOrderAvailable, boolean isQikServeAvailable) {
        orderingAdapter.updateRetailer(retailer, orderingOptions, appConfigService, experimentService, isPreOrderAvailable, isQikServeAvailable);
    }

}
