/*
 * Shows the applied vouchers, backed directly by the caller's own ArrayList. Each bind shows the
 * voucher name through the holder's presenter, makes the row visible and attaches a chevron
 * handler. Tapping the chevron removes that voucher from the list, hides the row, reports the
 * removal to the adapter and then calls onVoucherRemoved on the basket interface. Because removal
 * changes the shared list itself, the caller sees the shortened list too.
 */
package com.norrarex.ordering.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering;
import com.norrarex.ordering.R;
import com.norrarex.ordering.ui.MenuSelectionView;
import com.norrarex.norrarex.components.StandardRow;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class VouchersAppliedAdapter extends RecyclerView.Adapter<VoucherViewHolder2> {
    /**
     * Shrinks on each removal, so getItemCount and later binds reflect removed vouchers at once.
     */
    private final ArrayList<VoucherOrdering> vouchersApplied;
    private final MenuSelectionView basketFragmentInterface;

    public VouchersAppliedAdapter(@NotNull ArrayList<VoucherOrdering> vouchersApplied, @NotNull MenuSelectionView basketFragmentInterface) {
        Intrinsics.checkNotNullParameter(vouchersApplied, "vouchersApplied");
        Intrinsics.checkNotNullParameter(basketFragmentInterface, "basketFragmentInterface");
        this.vouchersApplied = vouchersApplied;
        this.basketFragmentInterface = basketFragmentInterface;
    }

    @Override
    public int getItemCount() {
        return this.vouchersApplied.size();
    }

    @Override
    public void onBindViewHolder(@NotNull VoucherViewHolder2 holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getPresenter().presentVoucher(this.vouchersApplied.get(position));
        // Visibility is reset on every bind because a removal sets the row gone, and a reused
        // holder would otherwise stay hidden; a new chevron listener is made per bind holding this
        // holder, so it can read the holder's position when tapped.
        holder.itemView.findViewById(R.id.basket_vouchers_applied_list_standard_row).setVisibility(View.VISIBLE);
        ((StandardRow) holder.itemView.findViewById(R.id.basket_vouchers_applied_list_standard_row)).setChevronOnClickListener(new RemoveVoucherListener(holder, position));
    }

    @NotNull
    @Override
    public VoucherViewHolder2 onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_basket_vouchers_applied_item_view, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater\n         \u2026item_view, parent, false)");
        return new VoucherViewHolder2(view);
    }

    /**
     * These static accessors return the adapter's live list and basket interface by reference.
     */
    public static final ArrayList<VoucherOrdering> access$getVouchersApplied$p(VouchersAppliedAdapter $this) {
        return $this.vouchersApplied;
    }

    public static final MenuSelectionView access$getBasketFragmentInterface$p(VouchersAppliedAdapter $this) {
        return $this.basketFragmentInterface;
    }

    // Removes the voucher of the clicked row, hides the row and tells the basket.
    final class RemoveVoucherListener extends Lambda implements Function0 {
        final VoucherViewHolder2 holder;
        final int position;

        RemoveVoucherListener(VoucherViewHolder2 holder, int position) {
            super(0);
            this.holder = holder;
            this.position = position;
        }

        public final void onClick() {
            boolean hadVouchers = !vouchersApplied.isEmpty();
            // The position is read at tap time instead of using the one stored at bind, because
            // earlier removals shift positions: with vouchers [A, B, C], removing A moves C from 2
            // to 1, and remove(2) on the two-element list would throw.
            int currentPosition = this.holder.getAdapterPosition();
            // NO_POSITION means the holder is no longer tied to an adapter item, so the tap is
            // ignored and nothing is removed.
            if (currentPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // The list shrinks before notifyItemRemoved, so the adapter's count already matches
            // when RecyclerView handles the notice.
            vouchersApplied.remove(currentPosition);
            ViewExtensionsKt.gone((StandardRow) this.holder.itemView.findViewById(R.id.basket_vouchers_applied_list_standard_row));
            notifyItemRemoved(currentPosition);
            // The basket is told last, after both the list and the adapter are updated.
            basketFragmentInterface.onVoucherRemoved();
        }

        @Override
        public Object invoke() {
            this.onClick();
            return Unit.INSTANCE;
        }
    }
}
