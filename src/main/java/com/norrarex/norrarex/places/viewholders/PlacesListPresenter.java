/*
 * Binds store items into a places list view. Corporate items also hide loading and show content
 * after the default binding, while university and workplace items get only the StoreBinder
 * defaults. A refresh is passed to the parent view, and clearing shows the empty display.
 */
package com.norrarex.norrarex.places.viewholders;

import com.norrarex.norrarex.places.RetailerParentView;
import com.norrarex.norrarex.places.StoreBinder;
import com.norrarex.norrarex.places.StoreBinder.StoreBinderDefaults;
import com.norrarex.norrarex.places.StoreItem;
import com.norrarex.norrarex.places.UniversityItem;
import com.norrarex.norrarex.places.WorkplaceItem;

public final class PlacesListPresenter implements StoreBinder, RetailerActionListener {
    private final PlacesListView view;
    private final RetailerParentView mvpView;

    @Override
    public void showUniversityStore(StoreItem store) {
        StoreBinderDefaults.defaultUniversityStore(this, store);
    }

    @Override
    public void showCorporateStore(UniversityItem store) {
        StoreBinderDefaults.defaultCorporateStore(this, store);
        // Runs after the default binding, so for corporate items the view ends up showing content.
        view.hideLoading();
        view.showContent();
    }

    @Override
    public void showWorkplaceStore(WorkplaceItem store) {
        StoreBinderDefaults.defaultWorkplaceStore(this, store);
    }

    @Override
    public void onRefresh() {
        // Only hides the parent view's loading indicator; nothing is reloaded here.
        this.mvpView.hideLoading();
    }

    @Override
    public void clear() {
        // Clearing shows the empty display rather than removing content.
        this.view.showEmpty();
    }

    public PlacesListPresenter(PlacesListView detailView, RetailerParentView mvpView) {
        this.view = detailView;
        this.mvpView = mvpView;
    }
}
