package com.norrarex.norrarex.di;

import com.norrarex.norrarex.location.LocationCapabilities;
import com.norrarex.norrarex.services.LocationManagerService;

public abstract class FragmentServiceFactory2 implements dagger.internal.Factory<LocationCapabilities> {
    /**
     * Returns the given LocationManagerService as LocationCapabilities via the module. It is
     * passed to dagger.internal.Preconditions.e before it is returned.
     */
    public static LocationCapabilities create(FragmentLifecycleModule module,
                                              LocationManagerService locationManagerService) {
        LocationCapabilities locationCapabilities =
                module.provideLocationCapabilities(locationManagerService);
        dagger.internal.Preconditions.checkNotNull(locationCapabilities);
        return locationCapabilities;
    }
}
