/*
 * Static helper that gets the partner-link presenter from PartnerLinkModule and rejects a null
 * result before returning it.
 */
package com.norrarex.norrarex.partnerLink.di;

import com.norrarex.norrarex.partnerLink.ui.PartnerLinkActivity;
import com.norrarex.norrarex.partnerLink.ui.PartnerLinkPresenter;
import com.norrarex.norrarex.partnerLink.repository.PartnerLinkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Holds only the static helpers; Dagger generates the real factory or injector
public abstract class PartnerLinkPresenterFactory implements Factory<PartnerLinkPresenter> {
    public static PartnerLinkPresenter providePartnerLinkPresenter(PartnerLinkModule module, PartnerLinkActivity activity, PartnerLinkRepository partnerLinkRepository) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null,
        // surfacing the failure during injection.
        return Preconditions.checkNotNullFromProvides(module.providePartnerLinkPresenter(activity, partnerLinkRepository));
    }
}
