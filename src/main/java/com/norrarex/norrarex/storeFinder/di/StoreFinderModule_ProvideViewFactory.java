/*
 * Static helper that returns the fragment's view interface from StoreFinderModule and refuses a
 * null result.
 */
package com.norrarex.norrarex.storeFinder.di;

import com.norrarex.norrarex.storeFinder.ui.fragments.FindStoreFragment;
import com.norrarex.norrarex.storeFinder.ui.fragments.FindStoreFragmentInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class StoreFinderModule_ProvideViewFactory implements Factory<FindStoreFragmentInterface> {
    public static FindStoreFragmentInterface proxyProvideView(StoreFinderModule storeFinderModule, FindStoreFragment findStoreFragment) {
        FindStoreFragmentInterface view = storeFinderModule.provideStoreFinderFragmentView(findStoreFragment);
        // Throws NullPointerException on a null view. Here the module returns the fragment it was
        // given, so this fails only if that fragment is null.
        Preconditions.checkNotNull(view);
        return view;
    }
}
