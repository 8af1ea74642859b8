/*
 * User actions on a retailer row, carried out by DiscoverRetailerBinder against its last bound
 * item.
 */
package com.norrarex.norrarex.discover.grouping;

public interface DiscoverRetailerActions {
    
    void openRetailer();
    
    void addRetailer();
    
    void removeRetailer();
}
