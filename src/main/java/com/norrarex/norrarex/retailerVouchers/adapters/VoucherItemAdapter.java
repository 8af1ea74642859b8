/*
 * RecyclerView adapter for a mixed list of empty-state and voucher entries. getItemViewType turns
 * each entry's ItemType into its ordinal, and onCreateViewHolder maps that ordinal back and picks
 * a view holder class from the showDetails and isCompact flags. onBindViewHolder clears the
 * holder's presenter before letting the entry bind itself to it. setItems swaps the whole list and
 * triggers a full refresh.
 */
package com.norrarex.norrarex.retailerVouchers.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;
import com.norrarex.norrarex.retailerVouchers.presenter.VoucherDetailPresenter;
import com.norrarex.norrarex.retailerVouchers.viewholders.EmptyVoucherViewHolder;
import com.norrarex.norrarex.retailerVouchers.viewholders.RetailerVoucherViewHolder;
import com.norrarex.norrarex.retailerVouchers.viewholders.VoucherItemViewHolder;
import com.norrarex.norrarex.retailerVouchers.viewholders.VoucherEmptyViewHolder;
import com.norrarex.norrarex.retailerVouchers.viewholders.YoyoGoVoucherViewHolder;

import java.util.Collections;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class VoucherItemAdapter extends RecyclerView.Adapter<ListenerViewHolder<? extends VoucherDetailPresenter, ? extends EventsInterface>> {

    private final EventsInterface eventsInterface;
    private final boolean showDetails;
    private final boolean isCompact;
    private final boolean hideHeaders;
    private List<? extends AdapterItem> items;


    public VoucherItemAdapter(EventsInterface eventsInterface, boolean showDetails, boolean isCompact, boolean hideHeaders) {
        super();
        this.eventsInterface = eventsInterface;
        this.showDetails = showDetails;
        this.isCompact = isCompact;
        this.hideHeaders = hideHeaders;
        // Empty until setItems is called, so getItemCount starts at 0.
        this.items = Collections.emptyList();
    }

    public final List<? extends AdapterItem> getItems() {
        return this.items;
    }

    public final void setItems(List<? extends AdapterItem> value) {
        this.items = value;
        notifyDataSetChanged();
    }

    @Override
    public ListenerViewHolder<VoucherDetailPresenter, EventsInterface> onCreateViewHolder(ViewGroup parent, int viewType) {
        ListenerViewHolder holder;
        // EMPTY gives EmptyVoucherViewHolder, or VoucherEmptyViewHolder when compact. VOUCHER
        // gives RetailerVoucherViewHolder whenever details are off, whatever isCompact is;
        // otherwise it gives VoucherItemViewHolder, or YoyoGoVoucherViewHolder when compact.
        switch (ItemType.Companion.fromOrdinal(viewType)) {
            case EMPTY:
                if (!this.isCompact) {
                    holder = new EmptyVoucherViewHolder(parent, this.eventsInterface);
                } else {
                    holder = new VoucherEmptyViewHolder(parent, this.eventsInterface);
                }

                return holder;
            case VOUCHER:
                if (!this.showDetails) {
                    holder = new RetailerVoucherViewHolder(parent, this.eventsInterface);
                } else if (!this.isCompact) {
                    holder = new VoucherItemViewHolder(parent, this.eventsInterface);
                } else {
                    holder = new YoyoGoVoucherViewHolder(parent, this.eventsInterface);
                }

                return holder;
            default:
                // Not reached for the two existing constants, and an unknown ordinal already makes
                // fromOrdinal throw.
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).getType().ordinal();
    }

    @Override
    public void onBindViewHolder(ListenerViewHolder<? extends VoucherDetailPresenter, ? extends EventsInterface> holder, int position) {
        VoucherDetailPresenter presenter = holder.getBinder();
        // Clearing first keeps state from an item that was previously bound to this recycled
        // holder from leaking into the new binding.
        presenter.clear();
        AdapterItem item = this.items.get(position);
        VoucherDetailPresenter presenter2 = holder.getBinder();
        // With hideHeaders set, every item is bound as neither first nor last. Otherwise, in a
        // list of 3, position 0 gets isFirst and position 2 gets isLast, and a single-item list
        // gets both.
        if (this.hideHeaders) {
            item.bind(presenter2, false, false);
        } else {
            item.bind(presenter2, position == 0, position == this.items.size() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


}
