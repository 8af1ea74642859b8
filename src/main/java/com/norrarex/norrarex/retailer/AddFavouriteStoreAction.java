/*
 * Switcher list item that keeps a favourite flag fixed at construction and, when bound, asks the
 * view to show its add-place details.
 */
package com.norrarex.norrarex.retailer;

public final class AddFavouriteStoreAction extends ViewTypeItem {
    private final boolean favourite;

    public AddFavouriteStoreAction(boolean favourite) {
        super(RetailerSwitcherType.ADD_FAVOURITE_STORE);
        this.favourite = favourite;
    }

    public final boolean getFavourite() {
        return this.favourite;
    }

    @Override
    public void bindView(RetailerSwitcherView binder) {
        binder.showAddPlaceDetails(this);
    }
}
