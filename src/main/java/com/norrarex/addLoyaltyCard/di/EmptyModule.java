/*
 * Declares no bindings, so installing it adds nothing to LoyaltySummarySubcomponent.
 */
package com.norrarex.addLoyaltyCard.di;

import dagger.Module;

@Module
public final class EmptyModule {
}
