package com.norrarex.norrarex.di;

import com.norrarex.norrarex.location.DiscoverRepository;
import com.norrarex.norrarex.location.DiscoverStore;

public final class FragmentServiceFactory implements dagger.a.c<DiscoverRepository> {
    /**
     * Returns the given DiscoverStore as a DiscoverRepository via the module, after passing it to
     * dagger.a.g_2.e.
     */
    public static DiscoverRepository create(FragmentLifecycleModule module,
                                            DiscoverStore discoverStore) {
        DiscoverRepository interactor =
                module.provideDiscoverRepository(discoverStore);
        dagger.a.g_2.e(interactor);
        return interactor;
    }


}
