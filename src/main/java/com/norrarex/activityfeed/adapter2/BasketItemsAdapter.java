/*
 * Lists the items of one purchase basket, one row per TransactionItem, each showing a formatted
 * amount and a quantity-times-name label. setTransactions supplies the array and the currency
 * shared by all rows, and setupRecyclerView attaches the adapter to a vertical list. Every row
 * uses the same basket-item layout.
 */
package com.norrarex.activityfeed.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.adapter.PlainViewHolder;
import com.norrarex.lib.io.model.yoyo.TransactionItem;
import com.norrarex.norrarex.ui.views.SpacingItemDecoration;
import com.norrarex.norrarex.utils.PriceFormatter;

public final class BasketItemsAdapter extends RecyclerView.Adapter<PlainViewHolder> implements BasketItemsView {
    private String currency = new String();
    /**
     * Empty until setTransactions runs, so no rows show before then.
     */
    private TransactionItem[] transactionItems = new TransactionItem[0];

    @Override
    public void setTransactions(TransactionItem[] transactionItems, String currency) {
        // The array is kept as given, and the single currency applies to every row.
        this.transactionItems = transactionItems;
        this.currency = currency;
    }

    @Override
    public int getItemCount() {
        return this.transactionItems.length;
    }

    @Override
    public void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        Context context = recyclerView.getContext();
        // Rows are spaced by the space_micro dimension along the vertical orientation.
        recyclerView.addItemDecoration(new SpacingItemDecoration(context, linearLayoutManager.getOrientation(), R.dimen.space_micro));
        recyclerView.setAdapter(this);
    }

    @Override
    public void onBindViewHolder(PlainViewHolder plainViewHolder, int position) {
        TransactionItem transactionItem = this.transactionItems[position];
        TextView textView = plainViewHolder.itemView.findViewById(R.id.basket_item_amount);
        // The item's amount is formatted with the shared currency.
        textView.setText(PriceFormatter.formatAmount$default(this.currency, Double.valueOf(transactionItem.getItemAmount()), null, false, 12, null));
        int quantity = (int) transactionItem.getQuantity();
        String description = transactionItem.getDescription();
        TextView textView2 = plainViewHolder.itemView.findViewById(R.id.basket_item_name);
        // Quantity is cast to int before joining, so quantity 2 with description Coffee shows as 2
        // x Coffee.
        textView2.setText(quantity + " x " + description);
    }

    @Override
    public PlainViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // The view type argument is not used; every row inflates view_item_basket without
        // attaching it to the parent, as RecyclerView expects.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_item_basket, viewGroup, false);
        return new PlainViewHolder(inflate);
    }
}
