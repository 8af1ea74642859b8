/*
 * Shows payment cards followed by one trailing row, so the count is cards plus one. Card rows use
 * PaymentCardViewHolder. The trailing row is an AddCardViewHolder in compact mode, otherwise a
 * CardLimitViewHolder. updateCards sets the list and selectedIndex together, and selectedIndex
 * decides whether the trailing row is bound as selected.
 */
package com.norrarex.norrarex.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.fragments.PaymentCardView;
import com.norrarex.norrarex.viewholders.AddCardViewHolder;
import com.norrarex.norrarex.viewholders.CardBindable;
import com.norrarex.norrarex.viewholders.CardLimitViewHolder;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;
import com.norrarex.norrarex.viewholders.PaymentCardViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentCardsAdapter extends RecyclerView.Adapter<ListenerViewHolder<? extends CardBindable, ? extends PaymentCardView>> {

    @NotNull
    private final PaymentCardView cardListener;
    private final boolean compact;

    @NotNull
    private List<PaymentCard> cards;
    /**
     * A value equal to cards.size() marks the trailing row as selected; it starts at 4.
     */
    private int selectedIndex;

    public PaymentCardsAdapter(@NotNull PaymentCardView cardListener, boolean compact) {
        Intrinsics.checkNotNullParameter(cardListener, "cardListener");
        this.cardListener = cardListener;
        this.compact = compact;
        this.selectedIndex = 4;
        this.cards = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        // Extra slot for the trailing row, so with no cards there is still one row.
        return cards.size() + 1;
    }

    // 101: payment card row, 102: trailing add-card row
    @Override
    public int getItemViewType(int position) {
        // With 3 cards, positions 0 to 2 give 101 and position 3 gives 102.
        return position < cards.size() ? 101 : 102;
    }

    @Override
    public void onBindViewHolder(@NotNull ListenerViewHolder<? extends CardBindable, ? extends PaymentCardView> viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Same split as getItemViewType, so each position gets the holder kind created for it.
        if (position < cards.size()) {
            // binds the card, leaving bind's second parameter at its default value
            CardBindable.DefaultImpls.bind$default(viewHolder.getBinder(), cards.get(position), false, 2, null);
        } else {
            // The trailing row gets no card; it is selected only when selectedIndex is one past
            // the last card, e.g. 3 cards and selectedIndex 3.
            viewHolder.getBinder().bind(null, selectedIndex == cards.size());
        }
    }

    @NotNull
    @Override
    public ListenerViewHolder<CardBindable, PaymentCardView> onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 101) {
            return new PaymentCardViewHolder(parent, cardListener);
        } else {
            // A CardLimitViewHolder receives the selectedIndex current at its creation; a later
            // updateCards changes the field but not holders already built.
            return compact ? new AddCardViewHolder(parent, cardListener) : new CardLimitViewHolder(parent, cardListener, selectedIndex);
        }
    }

    public final void updateCards(int selectedIndex, @NotNull List<PaymentCard> newCards) {
        Intrinsics.checkNotNullParameter(newCards, "newCards");
        // Set before notifying so the rebind sees the new index.
        this.selectedIndex = selectedIndex;
        cards = newCards;
        notifyDataSetChanged();
    }
}
