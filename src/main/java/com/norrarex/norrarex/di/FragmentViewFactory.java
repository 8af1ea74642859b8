package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.DiscoverFragment;
import com.norrarex.norrarex.discover.map.OutletListView;

public final class FragmentViewFactory implements dagger.a.c<OutletListView> {
    /**
     * Returns the DiscoverFragment itself as the OutletListView, after passing it to
     * dagger.a.g_2.e.
     */
    public static OutletListView create(FragmentLifecycleModule module,
                                        DiscoverFragment fragment) {
        OutletListView view =
                module.provideOutletListView(fragment);
        dagger.a.g_2.e(view);
        return view;
    }


}
