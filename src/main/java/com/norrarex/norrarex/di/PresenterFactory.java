package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.ViewAllFragment;
import com.norrarex.norrarex.banner.BannerView;

public final class PresenterFactory implements dagger.a.c<BannerView> {
    /**
     * Returns the BannerView the module builds for this fragment, passed first through
     * dagger.a.g_2.e.
     */
    public static BannerView create(FragmentViewModule module, ViewAllFragment
            fragment) {
        BannerView banner = module.provideFragmentView(fragment);
        dagger.a.g_2.e(banner);
        return banner;
    }


}
