/*
 * View contract the cards fragment implements for its presenter. It covers progress, empty and
 * verification states, the card list and selection, messages, and the link or verify prompts.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public interface CardsFragmentView extends ErrorView, LoadingView2 {
	void showProgress();
	void hideProgress();
	void showCard(PaymentCard card);
	void showEmptyState();
	void hideEmptyState();
	void showCardRemoved();
	void showVerificationRequired();
	void hideVerificationRequired();
	void showCards(List<PaymentCard> cards);
	void showRemoveDialog();
	void showCardIndex(int position);
	void showTitle(String text);
	void showInfoMessage(String message);
	void showLinkButton();
	void showWarning(String title);
	void showVerifyPrompt();
	void highlightCardAt(int position);

	public static final class ViewErrorHandler {
		/**
		 * Forwards to ErrorView's default handler in its DefaultImpls class; the error must be
		 * non-null, but the view is not checked.
		 */
		public static void handleError(CardsFragmentView view, Throwable error) {
			Intrinsics.checkNotNullParameter(error, "error");
			ErrorView.DefaultImpls.handleError(view, error);
		}
	}
}
