package com.norrarex.norrarex.places.presenter;

import com.norrarex.norrarex.places.RetailerParentView;
import com.norrarex.norrarex.mvp.BasePresenter2;

import h.b.l_2;
import h.b.s;

/**
 * Adds load, refresh and retry entry points to the retailer parent view.
 */
public interface PlacesPresenter extends RetailerParentView, BasePresenter2<PlacesDetailView> {
    void onRetry2();

    void onRefreshPlaces();

    l_2<PlacesViewState> getState();

    void onLoadPlaces();

    s<PlacesState> getStateStream();
}
