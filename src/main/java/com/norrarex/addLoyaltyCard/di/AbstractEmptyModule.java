package com.norrarex.addLoyaltyCard.di;

import dagger.Module;

/**
 * An abstract module with no bindings. LoyaltySummarySubcomponent lists it, but it adds nothing.
 */
@Module
public abstract class AbstractEmptyModule {
}
