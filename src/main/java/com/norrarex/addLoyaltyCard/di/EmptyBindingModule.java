package com.norrarex.addLoyaltyCard.di;

import dagger.Module;

/**
 * An interface module with no abstract bindings, so it adds nothing.
 */
@Module
public interface EmptyBindingModule {
}
