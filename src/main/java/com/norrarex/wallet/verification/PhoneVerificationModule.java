package com.norrarex.wallet.verification;

import dagger.Module;

/**
 * Dagger module with no bindings; including it adds nothing.
 */
@Module
public interface PhoneVerificationModule {
}
