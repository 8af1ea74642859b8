package com.norrarex.norrarex.redeemvoucher;

import dagger.Module;

/**
 * Declares no bindings; including it adds nothing to a component.
 */
@Module
public interface VoucherActivityModule {
}
