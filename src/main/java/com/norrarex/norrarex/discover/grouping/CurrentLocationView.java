/*
 * Callback the current-location binder uses to have its holder draw the row.
 */
package com.norrarex.norrarex.discover.grouping;

public interface CurrentLocationView {
    
    void showCurrentLocation();
}
