package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.Pagination;
import com.norrarex.lib.io.model.yoyo.Transaction;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DataTransactions implements Data {

    @Expose
    private final Pagination pagination;
    @Expose
    private final List<Transaction> transactions;

    /**
     * When Gson parses this class it sets both fields directly, so the Intrinsics.checkNotNullParameter calls run only for
     * instances made in code.
     */
    public DataTransactions(Pagination pagination, List<Transaction> transactions) {
        Intrinsics.checkNotNullParameter(pagination, "pagination");
        Intrinsics.checkNotNullParameter(transactions, "transactions");
        this.pagination = pagination;
        this.transactions = transactions;
    }

    public final Pagination getPagination() {
        return this.pagination;
    }

    public final List<Transaction> getTransactions() {
        return this.transactions;
    }

}
