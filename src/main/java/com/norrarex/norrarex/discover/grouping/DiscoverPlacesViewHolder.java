/*
 * Holder for a places row. It inflates the places layout and implements DiscoverPlacesView by
 * writing to one ListItem: the title as header text and the subtitle as the second body line.
 */
package com.norrarex.norrarex.discover.grouping;

import android.view.ViewGroup;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.components.ListItem;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

public final class DiscoverPlacesViewHolder extends ListenerViewHolder<DiscoverBinder, DiscoverMvpView> implements DiscoverPlacesView {
    
    private final DiscoverBinder binder;
    
    public DiscoverPlacesViewHolder(ViewGroup parent, DiscoverMvpView mvpView) {
        super(R.layout.view_discover_places, parent, mvpView);
        binder = new DiscoverPlacesBinder(this, mvpView);
    }
    
    @Override
    public DiscoverBinder getBinder() {
        return binder;
    }
    
    @Override
    public void setSubtitle(String subtitle) {
        // The ListItem is looked up on each call rather than cached, and both setters target the
        // same view id.
        ListItem discoverPlacesView = itemView.findViewById(R.id.view_discover_places_item);
        discoverPlacesView.setBodyTwoText(subtitle);
    }
    
    @Override
    public void setTitle(String title) {
        ListItem discoverPlacesView = itemView.findViewById(R.id.view_discover_places_item);
        discoverPlacesView.setHeaderText(title);
    }
    
    @Override
    public void setPlaceClickListener(AutocompletePrediction placePrediction, Place place) {
        // The lambda captures this bind's prediction and place. A later bind replaces the
        // listener, so a recycled row reports its current item.
        itemView.setOnClickListener(v -> getListener().onPlaceClicked(placePrediction, place));
    }
}
