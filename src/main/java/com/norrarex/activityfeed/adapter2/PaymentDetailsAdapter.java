/*
 * Shows how a transaction was paid, one row per payment detail, each wrapped in a
 * PaymentDetailsItem together with the transaction's amount and currency. setPaymentDetails
 * replaces all rows and refreshes the list, and each item binds itself into its holder's
 * PaymentDetailsBinder. The adapter passes itself, as a ViewHolderContent, to every
 * PaymentMethodViewHolder.
 */
package com.norrarex.activityfeed.adapter2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.activityfeed.adapter.PaymentDetailsItem;
import com.norrarex.activityfeed.adapter.PaymentMethodViewHolder;
import com.norrarex.activityfeed.itembinding.PaymentDetailsBinder;
import com.norrarex.lib.io.model.yoyo.TransactionPaymentDetails;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PaymentDetailsAdapter extends RecyclerView.Adapter<ListenerViewHolder<PaymentDetailsBinder, ? extends ViewHolderContent>> implements ViewHolderContent {
    /**
     * Empty until setPaymentDetails runs.
     */
    private List<PaymentDetailsItem> items = CollectionsKt.emptyList();

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        // Unlike the other lists here, no spacing decoration is added.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(this);
    }

    @Override
    public void onBindViewHolder(ListenerViewHolder<PaymentDetailsBinder, ? extends ViewHolderContent> listenerViewHolder, int position) {
        this.items.get(position).bind(listenerViewHolder.getBinder());
    }

    @Override
    public ListenerViewHolder<PaymentDetailsBinder, ViewHolderContent> onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Only one holder type exists, so the view type argument is ignored.
        return new PaymentMethodViewHolder(viewGroup, this);
    }

    public final void setPaymentDetails(List<TransactionPaymentDetails> list, double amount, String currency) {
        // Capacity matches the input size when it is a collection; an empty input gives an empty
        // row list.
        ArrayList<PaymentDetailsItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (TransactionPaymentDetails transactionPaymentDetails : list) {
            // Every row gets the same amount and currency, so two payment details for a 12.50
            // total both carry 12.50.
            arrayList.add(new PaymentDetailsItem(transactionPaymentDetails, amount, currency));
        }
        this.items = arrayList;
        notifyDataSetChanged();
    }
}
