package com.norrarex.norrarex.di;

import com.norrarex.norrarex.location.LocationCapabilities;
import com.norrarex.norrarex.services.LocationManagerService;

public final class FragmentServiceFactory2 implements dagger.a.c<LocationCapabilities> {
    /**
     * Returns the given LocationManagerService as LocationCapabilities via the module. It is
     * passed to dagger.a.g_2.e before it is returned.
     */
    public static LocationCapabilities create(FragmentLifecycleModule module,
                                              LocationManagerService locationManagerService) {
        LocationCapabilities locationCapabilities =
                module.provideLocationCapabilities(locationManagerService);
        dagger.a.g_2.e(locationCapabilities);
        return locationCapabilities;
    }
}
