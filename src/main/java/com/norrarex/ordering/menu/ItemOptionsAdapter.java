/*
 * Lists the options of one option group. Each position holds an option id, and binding passes that
 * id with the fixed group id, screen callback, order service and currency to the row's presenter,
 * which looks the option up and fills the row.
 */
package com.norrarex.ordering.menu;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.ordering.R;
import com.norrarex.ordering.ui.MenuSelectionView;

import java.util.List;

public final class ItemOptionsAdapter extends RecyclerView.Adapter<ItemOptionViewHolder> {

    /**
     * These are option ids, not option objects; the lookup happens at bind time through
     * basketFragmentInterface.
     */
    private final List<Integer> itemOptions;
    private final MenuSelectionView basketFragmentInterface;
    private final OrderService selectedService;
    private final String currency;
    /**
     * The same for every row; it is combined with each id to find the option.
     */
    private final int groupId;

    public ItemOptionsAdapter(int groupId, List<Integer> itemOptions, MenuSelectionView basketFragmentInterface, OrderService selectedService, String currency) {
        this.groupId = groupId;
        this.itemOptions = itemOptions;
        this.basketFragmentInterface = basketFragmentInterface;
        this.selectedService = selectedService;
        this.currency = currency;
    }

    @Override
    public int getItemCount() {
        return itemOptions.size();
    }

    @Override
    public void onBindViewHolder(ItemOptionViewHolder holder, int position) {
        holder.getPresenter().bindItemOption(groupId, itemOptions.get(position), basketFragmentInterface, selectedService, currency);
    }

    @Override
    public ItemOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemOptionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_basket_item_option_view, parent, false));
    }
}
