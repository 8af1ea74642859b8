/*
 * Holder for the current-location row. It inflates that row's layout and serves as the view its
 * own CurrentLocationBinder draws into.
 */
package com.norrarex.norrarex.discover.grouping;

import android.view.View;
import android.view.ViewGroup;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.components.ListItem;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

public final class DiscoverCurrentLocationViewHolder extends
        ListenerViewHolder<DiscoverBinder, DiscoverMvpView> implements CurrentLocationView {
    
    private final DiscoverBinder binder;
    
    public DiscoverCurrentLocationViewHolder(ViewGroup parent, DiscoverMvpView mvpView) {
        super(R.layout.view_item_discover_current_location, parent, mvpView);
        binder = new CurrentLocationBinder(this, mvpView);
    }
    
    @Override
    public DiscoverBinder getBinder() {
        return binder;
    }
    
    @Override
    public void showCurrentLocation() {
        // Each bind centers the ListItem body and sets a click listener on the whole row that
        // reports onCurrentLocationClicked to the holder's listener. Setting it again on rebind
        // replaces the previous listener.
        View currentItem = this.itemView;
        ListItem discoverCurrent = currentItem.findViewById(R.id.discover_current_location_item);
        discoverCurrent.centerBody();
        currentItem.setOnClickListener(v -> getListener().onCurrentLocationClicked());
    }
}
