package com.norrarex.activityfeed.adapter2;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.TransactionItem;

/**
 * Contract for a basket list: attach it to a RecyclerView and supply items with currency.
 */
public interface BasketItemsView {
    void setTransactions(TransactionItem[] transactionItems, String currency);

    void setupRecyclerView(RecyclerView recyclerView);
}
