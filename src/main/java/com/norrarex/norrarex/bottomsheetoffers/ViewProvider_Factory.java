/*
 * Dependency-injection factory that returns the purchase sheet's view, which PbbaOffersModule
 * supplies as the fragment itself. get fetches the fragment from its provider on each call. The
 * static provideView does the same lookup but throws if the module returns null.
 */
package com.norrarex.norrarex.bottomsheetoffers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewProvider_Factory implements Factory<PbbaOffersView> {

    private final PbbaOffersModule module;

    private final javax.inject.Provider<PurchaseBottomSheetFragment> fragmentProvider;

    public ViewProvider_Factory(
            PbbaOffersModule module,
            javax.inject.Provider<PurchaseBottomSheetFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public PbbaOffersView get() {
        return module.provideView(fragmentProvider.get());
    }

    public static PbbaOffersView provideView(PbbaOffersModule module, PurchaseBottomSheetFragment fragment) {
        PbbaOffersView view = module.provideView(fragment);
        Preconditions.checkNotNullFromProvides(view);
        return view;
    }
}
