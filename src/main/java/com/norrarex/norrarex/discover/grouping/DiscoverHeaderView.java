/*
 * Three title choices a header holder offers; the binder calls exactly one per bind.
 */
package com.norrarex.norrarex.discover.grouping;

public interface DiscoverHeaderView {
    
    void showRecentsHeader();
    
    void showRetailersHeader();
    
    void showLocationsHeader();
}
