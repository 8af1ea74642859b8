package com.norrarex.norrarex.di;

import com.norrarex.norrarex.location.DiscoverRepository;
import com.norrarex.norrarex.location.DiscoverStore;

public abstract class FragmentServiceFactory implements dagger.internal.Factory<DiscoverRepository> {
    /**
     * Returns the given DiscoverStore as a DiscoverRepository via the module, after passing it to
     * dagger.internal.Preconditions.e.
     */
    public static DiscoverRepository create(FragmentLifecycleModule module,
                                            DiscoverStore discoverStore) {
        DiscoverRepository interactor =
                module.provideDiscoverRepository(discoverStore);
        dagger.internal.Preconditions.checkNotNull(interactor);
        return interactor;
    }


}
