/*
 * Binds one voucher card in the voucher list: the holder creates a TimerVoucherPresenter once,
 * passing itself as the VoucherTimerView, and that presenter calls back into the show methods to
 * set the card's title, footer and click behaviour. Each footer method rewrites the same ItemCard
 * footer, so whichever runs last decides what is shown. An expired timer can also publish an
 * ExpiredVoucherEvent on the shared event subject, and a tap opens the voucher detail screen.
 */
package com.norrarex.norrarex.retailerVouchers.viewholders;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.components.ItemCard;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.events.ExpiredVoucherEvent;
import com.norrarex.norrarex.retailerVouchers.ui.DetailedVoucherAlligatorActivity;
import com.norrarex.norrarex.utils.context.DateUtilsKt;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;
import com.norrarex.norrarex.retailerVouchers.presenter.TimerVoucherPresenter;
import com.norrarex.norrarex.retailerVouchers.presenter.VoucherDetailPresenter;
import com.norrarex.norrarex.retailerVouchers.presenter.VoucherTimerView;

import java.util.Date;

public final class VoucherItemViewHolder extends ListenerViewHolder<VoucherDetailPresenter, EventsInterface> implements VoucherTimerView {

    /**
     * Created once per holder and returned on every getBinder call, so repeated calls share one
     * instance.
     */
    private final VoucherDetailPresenter presenter;
    private final EventsInterface eventsInterface;

    public VoucherItemViewHolder(ViewGroup parent, EventsInterface eventsInterface) {
        super(R.layout.view_item_vouchers_loyalty_alligator, parent, eventsInterface);
        this.eventsInterface = eventsInterface;
        this.presenter = new TimerVoucherPresenter(this, eventsInterface);

    }

    @Override
    public VoucherDetailPresenter getBinder() {
        return presenter;
    }

    @Override
    public void showTimerExpired(boolean notifyExpired, int position) {
        View itemView = this.itemView;
        ItemCard card = itemView.findViewById(R.id.view_item_vouchers_card_item);
        String string = card.getContext().getString(R.string.detailed_voucher_expired);
        card.setFooterText(string);
        card.setFooterHighlighted(false);
        // The expiry is reported upward only when the caller asks for it, tagged with the given
        // position so listeners can tell which row expired.
        if (notifyExpired) {
            eventsInterface.getViewEventSubject()
                    .onNext(new ExpiredVoucherEvent(position));
        }
    }

    @Override
    public void showTimeRemaining(String convertMillisToDateString) {
        View itemView = this.itemView;
        ItemCard card = itemView.findViewById(R.id.view_item_vouchers_card_item);
        // Inserts the already formatted remaining-time text into the localized template; the
        // footer stays unhighlighted, as in the expired state.
        String string = card.getContext()
                .getString(R.string.detailed_voucher_time_text, convertMillisToDateString);
        card.setFooterText(string);
        card.setFooterHighlighted(false);
    }

    @Override
    public void showName(String name) {
        View itemView = this.itemView;
        ItemCard card = itemView.findViewById(R.id.view_item_vouchers_card_item);
        card.setTitle(name);
    }

    @Override
    public void showVoucher(Voucher voucher, EventsInterface voucherListener, boolean blockVoucher) {
        // Replaces any earlier click listener on the row; the tap opens
        // DetailedVoucherAlligatorActivity with the voucher and the block flag as extras under the
        // keys retailer_voucher and voucher_block, which whatever reads the intent has to match.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context context = VoucherItemViewHolder.this.itemView.getContext();
                context.startActivity(new Intent(context, DetailedVoucherAlligatorActivity.class)
                        .putExtra("retailer_voucher", voucher)
                        .putExtra("voucher_block", blockVoucher));
            }
        });
    }

    @Override
    public void showExpiry(Date expiresAt) {
        View itemView = this.itemView;
        ItemCard card = itemView.findViewById(R.id.view_item_vouchers_card_item);
        // The expiry date is shortened with the DateUtilsKt helper, and the footer is highlighted,
        // unlike the timer states.
        String string = card.getContext()
                .getString(R.string.retailer_voucher_expiry_text,
                        DateUtilsKt.toShortDateString$default(expiresAt, null, null, 3, null));
        card.setFooterText(string);
        card.setFooterHighlighted(true);
    }

    @Override
    public void showNoExpiry() {
        View itemView = this.itemView;
        ItemCard card = itemView.findViewById(R.id.view_item_vouchers_card_item);
        String string = card.getContext().getString(R.string.retailer_voucher_no_expiry_text);
        card.setFooterText(string);
    }

}
