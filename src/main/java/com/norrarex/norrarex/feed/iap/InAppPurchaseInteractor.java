package com.norrarex.norrarex.feed.iap;

/**
 * The in-app purchase interactor AppModule binds over the purchase requester. The purchase sheet
 * calls InAppPurchaseService directly; none asks this one for anything yet, so it declares no
 * members.
 */
public interface InAppPurchaseInteractor {
}
