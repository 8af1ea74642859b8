/*
 * RecyclerView adapter that shows a list of payment cards. Each row is a CardViewHolder wired to
 * the one shared CardActionListener. Binding hands the row's CardItemView the card, the shared
 * selected position and a last-row flag.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CardsAdapter extends RecyclerView.Adapter<ListenerViewHolder<? extends CardItemView, ? extends CardActionListener>> {
	private List<PaymentCard> cards;
	private int selectedPosition;
	private final CardActionListener listener;

	public int getItemCount() {
		return this.cards.size();
	}

	public void onBindViewHolder(ListenerViewHolder<? extends CardItemView, ? extends CardActionListener> holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		CardItemView binder = (CardItemView) holder.getBinder();
		// The last-row flag is true when the position equals size minus one, e.g. index 2 of 3
		// cards.
		binder.bindCard(this.cards.get(position), selectedPosition, this.cards.size() - 1 == position);
	}

	public ListenerViewHolder<CardItemView, CardActionListener> onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		return (ListenerViewHolder) (new CardViewHolder(parent, this.listener));
	}

	/**
	 * Replaces the whole list and redraws every row without diffing.
	 */
	public final void setCards(List<PaymentCard> value) {
		Intrinsics.checkNotNullParameter(value, "value");
		cards = value;
		notifyDataSetChanged();
	}

	/**
	 * The adapter is not notified here, so rows see the new value only when they are next bound,
	 * for example after setCards.
	 */
	public final void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	public CardsAdapter(CardActionListener listener) {
		super();
		Intrinsics.checkNotNullParameter(listener, "listener");
		cards = CollectionsKt.emptyList();
		this.listener = listener;
	}
}
