/*
 * Implements InAppPurchaseInteractor over the InAppPurchaseService it is constructed with, held in
 * a final field.
 */
package com.norrarex.norrarex.feed.iap;

import com.norrarex.lib.d.d.api.InAppPurchaseService;

public final class InAppPurchaseInteractorImpl implements InAppPurchaseInteractor {
    private final InAppPurchaseService iapRequester;

    public InAppPurchaseInteractorImpl(InAppPurchaseService iapRequester) {
        this.iapRequester = iapRequester;
    }
}
