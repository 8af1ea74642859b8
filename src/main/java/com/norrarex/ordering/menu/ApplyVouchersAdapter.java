/*
 * Binds a list of vouchers into RecyclerView rows. onCreateViewHolder inflates a voucher row, and
 * onBindViewHolder passes the voucher at that position, the shared listener and the two shared
 * selection lists to the holder's presenter, then hides the divider on the last row. The adapter
 * never copies the lists it is given, so the caller and every bound row work on the same
 * instances.
 */
package com.norrarex.ordering.menu;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.ordering.R;
import com.norrarex.ordering.ui.VoucherListView;
import com.norrarex.norrarex.components.ListItem;

import java.util.ArrayList;
import java.util.List;

public final class ApplyVouchersAdapter extends RecyclerView.Adapter<VoucherViewHolder> {

    private final List<Voucher> vouchers;
    private final VoucherListView applyVoucherInterface;
    /**
     * Shared with every row's presenter; the adapter itself never reads or changes this list.
     */
    private final ArrayList<RadioButton> limitedButtonSelection;
    /**
     * Shared with every row's presenter in the same way; the adapter only passes it on.
     */
    private final ArrayList<Voucher> limitedSelectionVouchers;

    public ApplyVouchersAdapter(final List<Voucher> vouchers, final VoucherListView applyVoucherInterface, final ArrayList<RadioButton> limitedButtonSelection, final ArrayList<Voucher> limitedSelectionVouchers) {
        this.vouchers = vouchers;
        this.applyVoucherInterface = applyVoucherInterface;
        this.limitedButtonSelection = limitedButtonSelection;
        this.limitedSelectionVouchers = limitedSelectionVouchers;
    }

    private void decorateLastItem(List<Voucher> vouchers, final int position, VoucherViewHolder holder) {

        // Only the row at size() - 1 is changed; with 3 vouchers, only position 2 loses its
        // divider.
        if (position == vouchers.size() - 1) {
            ((ListItem) holder.itemView.findViewById(R.id.apply_vouchers_list_item)).hideDividerLine();
        }
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    @Override
    public void onBindViewHolder(VoucherViewHolder holder, final int position) {

        List<Voucher> vouchers = this.vouchers;
        holder.getPresenter().showVoucherDetails(vouchers.get(position), applyVoucherInterface, limitedButtonSelection, limitedSelectionVouchers);
        decorateLastItem(vouchers, position, holder);
    }

    @Override
    public VoucherViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return new VoucherViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_apply_vouchers_item, parent, false));
    }
}
