/*
 * Static factory that asks FragmentPresenterModule for the InAppPurchaseView of a
 * ViewAllFragment2, passing the analytics tracker along, and rejects a null result.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.ViewAllFragment2;
import com.norrarex.norrarex.purchases.InAppPurchaseView;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;

public abstract class FragmentPresenterFactory implements dagger.internal.Factory<InAppPurchaseView> {
    /**
     * Returns a new InAppPurchasePresenter from the module, typed as InAppPurchaseView, after
     * passing it to dagger.internal.Preconditions.e.
     */
    public static InAppPurchaseView create(FragmentPresenterModule module,
                                           ViewAllFragment2 fragment,
                                         RegionAnalyticsTracker mixPanelService) {
        InAppPurchaseView viewAllPresenter =
                module.provideFragmentPresenter(fragment, mixPanelService);
        // Dagger's checkNotNull throws NullPointerException on null, so the injected view is never
        // null.
        dagger.internal.Preconditions.checkNotNull(viewAllPresenter);
        return viewAllPresenter;
    }


}
