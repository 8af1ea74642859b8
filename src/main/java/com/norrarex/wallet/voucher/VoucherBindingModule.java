package com.norrarex.wallet.voucher;

import dagger.Module;

/**
 * Dagger module with no bindings; including it adds nothing.
 */
@Module
public interface VoucherBindingModule {
}
