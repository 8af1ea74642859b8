/*
 * Declares one Observable read of a DetailedTransaction by its string id.
 */
package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.DetailedTransaction;

public interface TransactionService {
    io.reactivex.Observable<DetailedTransaction> getTransactionDetails(String transactionId);
}
