/*
 * Asks FragmentLifecycleModule to turn a PlacesHelper into a PlacesSearchService and throws a
 * NullPointerException if the module returns null.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.location.PlacesHelper;
import com.norrarex.norrarex.location.PlacesSearchService;

public abstract class NetworkServiceFactory implements dagger.internal.Factory<PlacesSearchService> {
  public static PlacesSearchService providePlacesSearchService(FragmentLifecycleModule instance,
      PlacesHelper placesHelper) {
    PlacesSearchService placesSearchService = instance.providePlacesSearchService(placesHelper);
    dagger.internal.Preconditions.checkNotNull(placesSearchService);
    return placesSearchService;
  }
}
