/*
 * Groups one DetailedTransaction with its Retailer, its TransactionOutlet and an array of
 * TransactionPaymentDetails as a Data payload. All four are required. The constructor checks them
 * in the order transaction, retailer, outlet, amountDetails before assigning any field, so the
 * first null in that order is the one reported. An empty amountDetails array passes the check.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.DetailedTransaction;
import com.norrarex.lib.io.model.yoyo.Retailer;
import com.norrarex.lib.io.model.yoyo.TransactionOutlet;
import com.norrarex.lib.io.model.yoyo.TransactionPaymentDetails;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataDetailedTransaction implements Data {
    /**
     * Kept as an array rather than a list; getAmountDetails returns this same array, so a caller's
     * writes into it change the stored state.
     */
    @Expose
    @NotNull
    private final TransactionPaymentDetails[] amountDetails;
    @Expose
    @NotNull
    private final TransactionOutlet outlet;
    @Expose
    @NotNull
    private final Retailer retailer;
    @Expose
    @NotNull
    private final DetailedTransaction transaction;

    public DataDetailedTransaction(@NotNull DetailedTransaction transaction, @NotNull Retailer retailer, @NotNull TransactionOutlet outlet, @NotNull TransactionPaymentDetails[] amountDetails) {
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        Intrinsics.checkNotNullParameter(retailer, "retailer");
        Intrinsics.checkNotNullParameter(outlet, "outlet");
        Intrinsics.checkNotNullParameter(amountDetails, "amountDetails");
        this.transaction = transaction;
        this.retailer = retailer;
        this.outlet = outlet;
        this.amountDetails = amountDetails;
    }

    @NotNull
    public final TransactionPaymentDetails[] getAmountDetails() {
        return this.amountDetails;
    }

    @NotNull
    public final TransactionOutlet getOutlet() {
        return this.outlet;
    }

    @NotNull
    public final Retailer getRetailer() {
        return this.retailer;
    }

    @NotNull
    public final DetailedTransaction getTransaction() {
        return this.transaction;
    }
}
