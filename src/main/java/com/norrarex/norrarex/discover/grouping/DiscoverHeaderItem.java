/*
 * Header row item whose two flags pick the title. The flags are fixed at construction and read by
 * DiscoverHeaderBinder.
 */
package com.norrarex.norrarex.discover.grouping;

public final class DiscoverHeaderItem extends DiscoverItem {
    
    private final boolean retailersHeader;
    private final boolean recentsHeader;
    
    /**
     * Arguments come retailers first, then recents, which is the reverse of the order the getters
     * below are checked in.
     */
    public DiscoverHeaderItem(boolean retailersHeader, boolean recentsHeader) {
        super(DiscoverViewType.HEADER);
        this.retailersHeader = retailersHeader;
        this.recentsHeader = recentsHeader;
    }
    
    @Override
    public void bind(DiscoverBinder binder) {
        binder.bindHeader(this);
    }

    public final boolean isRecentsHeader() {
        return recentsHeader;
    }

    public final boolean isRetailersHeader() {
        return retailersHeader;
    }
}
