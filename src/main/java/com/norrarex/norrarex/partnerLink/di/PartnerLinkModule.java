/*
 * Dagger module for the partner-link screen that wires a repository into a presenter built around
 * the activity. The repository provider has no inputs; the presenter provider takes the activity
 * and that repository.
 */
package com.norrarex.norrarex.partnerLink.di;

import com.norrarex.norrarex.partnerLink.ui.PartnerLinkActivity;
import com.norrarex.norrarex.partnerLink.ui.PartnerLinkPresenter;
import com.norrarex.norrarex.partnerLink.ui.PartnerLinkPresenterImpl;
import com.norrarex.norrarex.partnerLink.repository.PartnerLinkRepository;
import com.norrarex.norrarex.partnerLink.repository.PartnerLinkRepositoryImpl;

import dagger.Module;
import dagger.Provides;

@Module
public final class PartnerLinkModule {
    @Provides
    public final PartnerLinkRepository providePartnerLinkRepository() {
        // The shown implementation has no fields, so separate instances behave identically.
        return new PartnerLinkRepositoryImpl();
    }

    @Provides
    public final PartnerLinkPresenter providePartnerLinkPresenter(PartnerLinkActivity activity, PartnerLinkRepository partnerLinkRepository) {
        // The activity is passed both directly and through its getLifecycleEvents() result,
        // alongside the injected repository.
        return new PartnerLinkPresenterImpl(activity, activity.getLifecycleEvents(), partnerLinkRepository);
    }
}
