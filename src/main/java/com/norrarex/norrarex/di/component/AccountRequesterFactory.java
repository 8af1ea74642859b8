/*
 * Supplies a TransactionService by asking the given RequesterModule for a new
 * DetailedTransactionRepository; Preconditions.checkNotNull throws NullPointerException if the
 * module returns null.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.TransactionService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class AccountRequesterFactory implements Factory<TransactionService> {
  public static TransactionService provideAccountRequester(RequesterModule module) {
    TransactionService transactionService = module.provideAccountRequesterImpl();
    Preconditions.checkNotNull(transactionService);
    return transactionService;
  }
}
