/*
 * Switcher list row for one store. It is always created with the type STORE, carries a
 * RetailerSwitcherElement and an addFavourite flag, and binds by passing itself to
 * RetailerSwitcherView.showPlaceDetails.
 */
package com.norrarex.norrarex.retailer;

public final class RetailerSwitcherItem extends ViewTypeItem {
    private final RetailerSwitcherElement switcherElement;
    private final boolean addFavourite;

    public final RetailerSwitcherElement getSwitcherElement() {
        return switcherElement;
    }

    public final boolean isAddFavourite() {
        return addFavourite;
    }

    public RetailerSwitcherItem(RetailerSwitcherElement switcherElement, boolean addFavourite) {
        super(RetailerSwitcherType.STORE);
        this.switcherElement = switcherElement;
        this.addFavourite = addFavourite;
    }

    @Override
    public void bindView(RetailerSwitcherView binder) {
        binder.showPlaceDetails(this);
    }
}
