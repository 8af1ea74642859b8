package com.norrarex.norrarex.partnerLink.di;

import com.norrarex.norrarex.partnerLink.repository.PartnerLinkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Holds only the static helpers; Dagger generates the real factory or injector
public abstract class PartnerLinkRepositoryFactory implements Factory<PartnerLinkRepository> {
    /**
     * Static path into the module, and a null repository result throws NullPointerException.
     */
    public static PartnerLinkRepository providePartnerLinkRepository(PartnerLinkModule module) {
        return Preconditions.checkNotNullFromProvides(module.providePartnerLinkRepository());
    }
}
