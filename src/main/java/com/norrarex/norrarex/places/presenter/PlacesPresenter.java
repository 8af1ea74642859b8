package com.norrarex.norrarex.places.presenter;

import com.norrarex.norrarex.places.RetailerParentView;
import com.norrarex.norrarex.mvp.BasePresenter2;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Adds load and favourite-sync entry points to the retailer parent view.
 */
public interface PlacesPresenter extends RetailerParentView, BasePresenter2<PlacesDetailView> {
    void onNavigateBack();

    void syncDeletedRetailers();

    Observable<PlacesViewState> getState();

    void onLoadPlaces();

    Observer<PlacesState> getStateStream();
}
