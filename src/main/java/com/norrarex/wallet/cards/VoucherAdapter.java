/*
 * Feeds a list of vouchers into a vertical RecyclerView. Each row is a LoyaltyVoucherViewHolder
 * that shares the one VoucherListener and is filled through its VoucherItemView binder. The list
 * stays empty until setVouchers replaces it and triggers a full rebind.
 */
package com.norrarex.wallet.cards;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class VoucherAdapter extends RecyclerView.Adapter<ListenerViewHolder<? extends VoucherItemView, ? extends VoucherListener>> {
  private final VoucherListener listener;
  
  /**
   * Starts empty, so getItemCount returns 0 until setVouchers is called.
   */
  private List<Voucher> vouchers = CollectionsKt.emptyList();
  
  public VoucherAdapter(VoucherListener listener) {
    this.listener = listener;
  }
  
  public final void attachTo(RecyclerView rv) {
    // Removes any fling listener already set on the RecyclerView and disables its nested scrolling
    // before this adapter is installed.
    rv.setOnFlingListener(null);
    rv.setNestedScrollingEnabled(false);
    rv.setAdapter(this);
    // Orientation 1 is LinearLayoutManager.VERTICAL and reverse layout is off, so item 0 sits at
    // the top.
    rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), 1, false));
  }
  
  @Override
  public int getItemCount() {
    return this.vouchers.size();
  }
  
  /**
   * The binder is cast to VoucherItemView, which holds because onCreateViewHolder declares
   * ListenerViewHolder<VoucherItemView, VoucherListener> for every row.
   */
  @Override
  public void onBindViewHolder(ListenerViewHolder<? extends VoucherItemView, ? extends VoucherListener> holder, int position) {
    ((VoucherItemView)holder.getBinder()).bindVoucher(this.vouchers.get(position));
  }
  
  @Override
  public ListenerViewHolder<VoucherItemView, VoucherListener> onCreateViewHolder(ViewGroup parent, int viewType) {
    // viewType is ignored, so every row uses the same holder type and the listener given to the
    // constructor.
    return new LoyaltyVoucherViewHolder(parent, this.listener);
  }
  
  public final void setVouchers(List<Voucher> value) {
    // Keeps the given list reference as is and rebinds every row, with no per-item diffing.
    this.vouchers = value;
    notifyDataSetChanged();
  }
}
