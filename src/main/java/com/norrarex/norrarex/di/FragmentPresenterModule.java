package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.ViewAllFragment2;
import com.norrarex.norrarex.purchases.InAppPurchasePresenter;
import com.norrarex.norrarex.purchases.InAppPurchaseView;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;

import dagger.Module;
import dagger.Provides;

@Module
public final class FragmentPresenterModule {
    @Provides
    public final InAppPurchaseView provideFragmentPresenter(ViewAllFragment2 fragment, RegionAnalyticsTracker mixPanelService) {
        // Builds a new InAppPurchasePresenter on each call. It gets the fragment and that
        // fragment's getLifecycleEvents result.
        return new InAppPurchasePresenter(fragment, fragment.getLifecycleEvents(), mixPanelService);
    }


}
