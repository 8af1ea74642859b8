/*
 * Implements CardResources by reading strings from the held Context and returning fixed drawable
 * ids. Each string getter resolves its resource anew on every call, then passes it through a
 * Kotlin not-null check before returning it.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import android.content.Context;

import com.norrarex.norrarex.R;

import kotlin.jvm.internal.Intrinsics;

public final class CardResourcesImpl implements CardResources {
	private final Context context;

	/**
	 * The icon getters return compile-time resource ids and never consult the context.
	 */
	public int getLinkedCardIcon() {
		return R.drawable.ic_card_linked;
	}

	public String getEmptyMessage() {
		String text = this.context.getString(R.string.loyalty_cards_empty_no_cards_message);
		// The check throws if getString returned null; the message is only the source expression,
		// used in the error text.
		Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri…s_empty_no_cards_message)");
		return text;
	}

	public int getVerifyIcon() {
		return R.drawable.ic_verify_phone;
	}

	public String getEmptyTitle() {
		String text = this.context.getString(R.string.loyalty_cards_empty_no_cards_title);
		Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri…rds_empty_no_cards_title)");
		return text;
	}

	public String getVerifyButtonText() {
		String text = this.context.getString(R.string.loyalty_cards_button_verify);
		Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri…alty_cards_button_verify)");
		return text;
	}

	public String getVerificationTitle() {
		String text = this.context.getString(R.string.loyalty_cards_empty_verification_required_title);
		Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri…ification_required_title)");
		return text;
	}

	public String getVerificationMessage() {
		String text = this.context.getString(R.string.loyalty_cards_empty_verification_required_message);
		Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri…ication_required_message)");
		return text;
	}

	public String getLinkCardText() {
		String text = this.context.getString(R.string.loyalty_card_link_card);
		Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.loyalty_card_link_card)");
		return text;
	}

	public CardResourcesImpl(Context context) {
		super();
		// The context is kept for the object's lifetime, and every later string lookup depends on
		// it.
		Intrinsics.checkNotNullParameter(context, "context");
		this.context = context;
	}
}
