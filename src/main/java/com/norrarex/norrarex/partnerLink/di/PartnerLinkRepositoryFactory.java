package com.norrarex.norrarex.partnerLink.di;

import com.norrarex.norrarex.partnerLink.repository.PartnerLinkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PartnerLinkRepositoryFactory implements Factory<PartnerLinkRepository> {
    /**
     * Static path into the module, and a null repository result throws NullPointerException.
     */
    public static PartnerLinkRepository providePartnerLinkRepository(PartnerLinkModule module) {
        return Preconditions.checkNotNullFromProvides(module.providePartnerLinkRepository());
    }
}
