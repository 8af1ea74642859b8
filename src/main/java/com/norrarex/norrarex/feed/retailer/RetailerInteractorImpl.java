/*
 * Implements RetailerInteractor over the RetailerService it is constructed with, held in a final
 * field.
 */
package com.norrarex.norrarex.feed.retailer;

import com.norrarex.lib.d.d.api.RetailerService;

public final class RetailerInteractorImpl implements RetailerInteractor {
    private final RetailerService retailerRequester;

    public RetailerInteractorImpl(RetailerService retailerRequester) {
        this.retailerRequester = retailerRequester;
    }
}
