/*
 * Lists payment cards vertically, one WalletCardViewHolder per card, and forwards taps to the
 * CardSelectionListener. attachTo installs this adapter and a vertical LinearLayoutManager on a
 * RecyclerView. setCards swaps the list and refreshes. The favorited flag and the constructor's
 * compact flag go to the holder's presenter on every bind.
 */
package com.norrarex.norrarex.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentCardListAdapter extends RecyclerView.Adapter<ListenerViewHolder<? extends PaymentCardPresenter, ? extends CardSelectionListener>> {
    private final boolean compact;

    @NotNull
    private final CardSelectionListener listener;
    /**
     * Passed as the presenter's noFavourites argument; when true, no row shows the selected tick.
     */
    private boolean favorited;

    @NotNull
    private List<PaymentCard> cards;

    public PaymentCardListAdapter(@NotNull CardSelectionListener cardListener, boolean compact) {
        Intrinsics.checkNotNullParameter(cardListener, "cardListener");
        this.listener = cardListener;
        this.compact = compact;
        this.cards = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        return this.cards.size();
    }

    @NotNull
    @Override
    public ListenerViewHolder<PaymentCardPresenter, CardSelectionListener> onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new WalletCardViewHolder(parent, this.listener);
    }

    public final void attachTo(@NotNull RecyclerView rv) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        // Removes any fling listener already on the RecyclerView; nested scrolling is then
        // disabled.
        rv.setOnFlingListener(null);
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onBindViewHolder(@NotNull ListenerViewHolder<? extends PaymentCardPresenter, ? extends CardSelectionListener> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // compact arrives as system24Variant, which picks the stored key used to recognise the
        // favourite card.
        holder.getBinder().bindCard(this.cards.get(position), this.favorited, this.compact);
    }

    public final void setCards(@NotNull List<PaymentCard> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Stored as given; changes to the caller's list only show after a refresh.
        this.cards = value;
        notifyDataSetChanged();
    }

    public final void setFavorited(boolean favorited) {
        // Does not notify, so it takes effect on the next bind, e.g. when setCards is called
        // afterwards.
        this.favorited = favorited;
    }
}
