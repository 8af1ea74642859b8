/*
 * Static factory that returns a DiscoverFragment as its OutletListView through
 * FragmentLifecycleModule, which passes the fragment straight back.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.DiscoverFragment;
import com.norrarex.norrarex.discover.map.OutletListView;

public abstract class FragmentViewFactory implements dagger.internal.Factory<OutletListView> {
    /**
     * Returns the DiscoverFragment itself as the OutletListView, after passing it to
     * dagger.internal.Preconditions.e.
     */
    public static OutletListView create(FragmentLifecycleModule module,
                                        DiscoverFragment fragment) {
        OutletListView view =
                module.provideOutletListView(fragment);
        // Fails with NullPointerException only when the fragment argument itself was null.
        dagger.internal.Preconditions.checkNotNull(view);
        return view;
    }


}
