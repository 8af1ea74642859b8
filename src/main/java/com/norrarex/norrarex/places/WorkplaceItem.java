/*
 * Row of type WORKPLACE that binds through StoreBinder.showWorkplaceStore and so gets a workplace
 * view holder.
 */
package com.norrarex.norrarex.places;

public final class WorkplaceItem extends RetailerItem {

    public WorkplaceItem(boolean partnered) {
        super(PlaceType.WORKPLACE);
    }

    @Override
    public void bind(StoreBinder binder) {
        binder.showWorkplaceStore(this);
    }
}
