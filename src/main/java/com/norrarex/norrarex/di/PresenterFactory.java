package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.ViewAllFragment;
import com.norrarex.norrarex.banner.BannerView;

public abstract class PresenterFactory implements dagger.internal.Factory<BannerView> {
    /**
     * Returns the BannerView the module builds for this fragment, passed first through
     * dagger.internal.Preconditions.e.
     */
    public static BannerView create(FragmentViewModule module, ViewAllFragment
            fragment) {
        BannerView banner = module.provideFragmentView(fragment);
        dagger.internal.Preconditions.checkNotNull(banner);
        return banner;
    }


}
