/*
 * Retailer row item holding a RetailerSpace, whether it is already added, and whether a secondary
 * logo is shown. The added flag is its only mutable state; DiscoverRetailerBinder flips it on add
 * or remove so the next bind reflects it.
 */
package com.norrarex.norrarex.discover.grouping;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

public final class DiscoverRetailerItem extends DiscoverItem {
    
    private final RetailerSpace retailer;
    /**
     * Not final, because setAdded changes it after construction.
     */
    private boolean added;
    private final boolean hasSecondaryLogo;
    
    public DiscoverRetailerItem(RetailerSpace retailer, boolean added, boolean hasSecondaryLogo) {
        super(DiscoverViewType.RETAILER);
        this.retailer = retailer;
        this.added = added;
        this.hasSecondaryLogo = hasSecondaryLogo;
    }
    
    @Override
    public void bind(DiscoverBinder binder) {
        binder.bindRetailer(this);
    }
    
    public final RetailerSpace getRetailer() {
        return retailer;
    }
    
    public final boolean isAdded() {
        return added;
    }
    
    public final boolean hasSecondaryLogo() {
        return hasSecondaryLogo;
    }
    
    public final void setAdded(boolean added) {
        this.added = added;
    }
}
