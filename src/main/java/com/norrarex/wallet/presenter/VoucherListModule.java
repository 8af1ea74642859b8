package com.norrarex.wallet.presenter;

import dagger.Module;

/**
 * Declares no bindings, so including it adds nothing to a graph.
 */
@Module
public interface VoucherListModule {
}
