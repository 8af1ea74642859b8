package com.norrarex.norrarex.feed.retailer;

/**
 * The retailer interactor AppModule binds over the retailer requester. Screens read retailers
 * through PlacesService; none asks this one for anything yet, so it declares no members.
 */
public interface RetailerInteractor {
}
