/*
 * Row kinds of the discover list, each with a fixed id. The adapter reports that id as the view
 * type and maps it back to a holder class.
 */
package com.norrarex.norrarex.discover.grouping;

public enum DiscoverViewType {
    
    /**
     * Ids must stay distinct, since onCreateViewHolder returns the first constant whose id
     * matches.
     */
    RETAILER(0),
    PLACES(1),
    HEADER(2),
    CURRENT_LOCATION(3);
    
    private final int typeId;
    
    DiscoverViewType(int typeId) {
        this.typeId = typeId;
    }
    
    public final int getTypeId() {
        return typeId;
    }
}
