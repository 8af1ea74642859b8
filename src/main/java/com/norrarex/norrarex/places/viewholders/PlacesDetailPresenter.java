/*
 * Binds store items into a places detail list view. University and corporate items get the
 * StoreBinder default binding, while workplace items drive the view directly. Picking favourite is
 * passed to the parent view as a retry.
 */
package com.norrarex.norrarex.places.viewholders;

import com.norrarex.norrarex.places.RetailerParentView;
import com.norrarex.norrarex.places.StoreBinder;
import com.norrarex.norrarex.places.StoreBinder.StoreBinderDefaults;
import com.norrarex.norrarex.places.StoreItem;
import com.norrarex.norrarex.places.UniversityItem;
import com.norrarex.norrarex.places.WorkplaceItem;

public final class PlacesDetailPresenter implements StoreBinder, FavouriteActionListener {
    private final PlacesDetailListView view;
    private final RetailerParentView mvpView;

    @Override
    public void showUniversityStore(StoreItem store) {
        StoreBinderDefaults.defaultUniversityStore(this, store);
    }

    @Override
    public void onFavouriteSelected() {
        // The favourite state is not changed here; the parent view is only asked to retry.
        this.mvpView.onRetry();
    }

    @Override
    public void showWorkplaceStore(WorkplaceItem store) {
        // For every workplace item the view gets three calls in this order: show error, hide
        // loading, then show content.
        this.view.showError();
        this.view.hideLoading();
        this.view.showContent();
    }

    @Override
    public void showCorporateStore(UniversityItem store) {
        StoreBinderDefaults.defaultCorporateStore(this, store);
    }

    @Override
    public void clear() {
    }

    public PlacesDetailPresenter(PlacesDetailListView detailView, RetailerParentView mvpView) {
        this.view = detailView;
        this.mvpView = mvpView;
    }
}
