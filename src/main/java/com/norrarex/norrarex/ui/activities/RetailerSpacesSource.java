/*
 * Supplies retailer spaces as an RxJava Observable of lists.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

public interface RetailerSpacesSource {
    io.reactivex.Observable<List<RetailerSpace>> getRetailerSpaces();
}
