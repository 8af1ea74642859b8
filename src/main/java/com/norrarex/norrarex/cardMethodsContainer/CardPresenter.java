/*
 * Maps a PaymentCard onto the display calls of a CardsView: validity and expiry state, an icon, a
 * title and a highlight. bindCard is the only public entry point. It works out expiry first, then
 * sets the icon through setProviderIcon, which falls back to the card-type icon when the card has
 * no digital provider. It then sets the title through bindTitle, which falls back to bindSubtitle
 * unless a plain card has a non-blank nickname.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import com.norrarex.lib.cardvalidation.CardType;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentProvider;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.addcard.CardExpiryKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CardPresenter implements CardItemView {

	private final CardsView view;

	/**
	 * An Apple Pay or Google Pay provider gets that wallet's icon; a provider matching neither
	 * case leaves the icon unset.
	 */
	private final void setProviderIcon(PaymentCard card) {
		PaymentProvider provider = card.getDigitalPaymentProvider();
		if (provider == null) {
			this.setCardTypeIcon(card);
		} else {
			switch (provider) {
				case APPLE_PAY:
					this.view.setIconResource(R.drawable.ic_payment_method_apple_pay);
					break;
				case GOOGLE_PAY:
					this.view.setIconResource(R.drawable.ic_payment_method_google_pay);
			}

		}
	}

	/**
	 * A nickname becomes the title only for a card without a digital provider; null or blank
	 * nicknames and wallet cards go to bindSubtitle.
	 */
	private final void bindTitle(PaymentCard card) {
		String nickname = card.getNickname();
		if (nickname != null && !StringsKt.isBlank(nickname)) {
			if (card.getDigitalPaymentProvider() == null) {
				String title = card.getNickname();
				Intrinsics.checkNotNull(title);
				this.view.showCardTitle(title, card.getLast4());
				return;
			}
		}

		this.bindSubtitle(card);
	}

	/**
	 * Without a provider, the card type and last four digits form the title; for a wallet card the
	 * nickname is shown, with null replaced by an empty string.
	 */
	private final void bindSubtitle(PaymentCard card) {
		PaymentProvider provider = card.getDigitalPaymentProvider();
		if (provider == null) {
			this.view.showCardTitle(card.getType(), card.getLast4());
		} else {
			switch (provider) {
				case APPLE_PAY: {
					String nickname = card.getNickname();
					this.view.showApplePayNickname(nickname != null ? nickname : "");
					break;
				}
				case GOOGLE_PAY: {
					String nickname = card.getNickname();
					this.view.showGooglePayNickname(nickname != null ? nickname : "");
				}
			}

		}
	}

	private final void setCardTypeIcon(PaymentCard card) {
		// Any type other than Visa, Mastercard or Amex gets the generic card icon.
		CardType cardType = CardType.Companion.fromName(card.getType());

		switch (cardType) {
			case VISA:
				this.view.setIconResource(R.drawable.ic_card_visa);
				break;
			case MASTERCARD:
				this.view.setIconResource(R.drawable.ic_card_master_card);
				break;
			case AMEX:
				this.view.setIconResource(R.drawable.ic_card_amex);
				break;
			default:
				this.view.setIconResource(R.drawable.card_generic);
		}

	}

	public void bindCard(PaymentCard card, int position, boolean isLast) {
		Intrinsics.checkNotNullParameter(card, "card");
		// the reference date is left to its default value
		boolean isExpired = CardExpiryKt.isExpired$default(card.getExpMonth(), card.getExpYear(), null, 4, null);
		// Validity and the expired marker both come from the same flag, so they cannot disagree.
		this.view.setValid(!isExpired);
		this.view.setExpiredVisible(isExpired);
		this.setProviderIcon(card);
		this.bindTitle(card);
		this.view.showExpiry(card.getExpMonth(), card.getExpYear());
		if (isExpired) {
			this.view.showExpiredCard(card);
		}
		this.view.showCardDetails(card);
		// The position passed in is the adapter's selected position, not this row's index. With
		// selectedPosition 2 on the last row, position 2 is highlighted; with selectedPosition 0,
		// or on any other row, the highlight is cleared.
		if (position != 0 && isLast) {
			this.view.highlightCard(position);
		} else {
			this.view.clearHighlight();
		}
	}

	public CardPresenter(CardsView view) {
		super();
		Intrinsics.checkNotNullParameter(view, "view");
		this.view = view;
	}
}
