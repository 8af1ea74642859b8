package com.norrarex.norrarex.di;

import com.norrarex.norrarex.location.PlacesHelper;
import com.norrarex.norrarex.location.PlacesSearchService;

public final class NetworkServiceFactory implements dagger.a.c<PlacesSearchService> {
  /**
   * Delegates to FragmentLifecycleModule.providePlacesSearchService; that module alone decides how
   * PlacesHelper is used.
   */
  public static PlacesSearchService providePlacesSearchService(FragmentLifecycleModule instance,
      PlacesHelper placesHelper) {
    PlacesSearchService placesSearchService = instance.providePlacesSearchService(placesHelper);
    dagger.a.g_2.e(placesSearchService);
    return placesSearchService;
  }
}
