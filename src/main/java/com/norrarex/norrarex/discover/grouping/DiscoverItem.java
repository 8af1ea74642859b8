/*
 * Base of every discover row. The view type fixed at construction tells the adapter which holder
 * to create, and bind dispatches to the binder method for that type.
 */
package com.norrarex.norrarex.discover.grouping;

public abstract class DiscoverItem {
    
    private final DiscoverViewType viewType;
    
    public DiscoverItem(DiscoverViewType viewType) {
        this.viewType = viewType;
    }
    
    public abstract void bind(DiscoverBinder binder);
    
    public final DiscoverViewType getViewType() {
        return viewType;
    }
}
