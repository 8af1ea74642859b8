/*
 * Decides what the loyalty screen shows from stored state and the payment-card stream, then tells
 * the LoyaltyCardView. showRetry sets the QR code from the stored user's loyalty code. showLoading
 * picks the link-card or scan layout from the first list of filtered cards. hideLoading opens the
 * bottom sheet once for each time the stored flag is set.
 */
package com.norrarex.wallet.walletLoyalty;

import com.norrarex.lib.io.model.yoyo.LoyaltyCode;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.paymentcards2.PaymentCardsSource;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyPresenterImpl extends BasePresenter implements WalletLoyaltyView {

	private final LoyaltyCardView view;
	private final Observable<LifecycleEvent> lifecycle;
	private final SessionRepository securePreferenceService;
	private final PaymentCardsSource cardInteractor;
	private final KeyValueStore sharedPreferenceService;

	public LoyaltyPresenterImpl(LoyaltyCardView view, Observable<LifecycleEvent> lifecycle, SessionRepository securePreferenceService, PaymentCardsSource cardInteractor, KeyValueStore sharedPreferenceService) {
		Intrinsics.checkParameterIsNotNull(view, "view");
		Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
		Intrinsics.checkParameterIsNotNull(securePreferenceService, "securePreferenceService");
		Intrinsics.checkParameterIsNotNull(cardInteractor, "cardInteractor");
		Intrinsics.checkParameterIsNotNull(sharedPreferenceService, "sharedPreferenceService");
		this.view = view;
		this.lifecycle = lifecycle;
		this.securePreferenceService = securePreferenceService;
		this.cardInteractor = cardInteractor;
		this.sharedPreferenceService = sharedPreferenceService;
	}

	public Observable<LifecycleEvent> getLifecycle() {
		return lifecycle;
	}

	public LoyaltyCardView getView() {
		return view;
	}

	@Override
	public void showLoading() {
		Observable<List<PaymentCard>> cards = cardInteractor.getFilteredCards();
		// Because of take(1), only the first emitted list is handled; the subscription is tied to
		// the lifecycle stream through RxUtils.bindToLifecycle.
		Disposable hasPaymentCardDisposable = RxUtils.bindToLifecycle(cards, getLifecycle()).take(1L).subscribe(new Consumer<List<PaymentCard>>() {
			public final void accept(List<PaymentCard> placeholderCards) {
				// An empty list shows the link-card prompt; one or more cards shows the scan text
				// instead.
				if(placeholderCards.isEmpty()) {
					view.showLoyaltyCard();
				} else {
					view.hideLoyaltyCard();
				}
			}
		}, new Consumer<Throwable>() {

			// A failed card load is treated the same as having no cards.
			public final void accept(Throwable e) {
				view.showLoyaltyCard();
			}
		});

		// The disposable goes into the base presenter's list rather than into a field of this
		// class.
		List<Disposable> disposables = getDisposables();
		Intrinsics.checkExpressionValueIsNotNull(hasPaymentCardDisposable, "it");
		disposables.add(hasPaymentCardDisposable);
	}

	@Override
	public void hideLoading() {
		boolean shouldOpenBottomSheet = sharedPreferenceService.getBoolean("should_open_bottom_sheet");
		if(shouldOpenBottomSheet) {
			// The flag is reset before the sheet is shown: a stored true opens it once, and the
			// next call reads false and does nothing.
			sharedPreferenceService.putBoolean("should_open_bottom_sheet", false);
			getView().showEmptyState();
		}
	}

	@Override
	public void showRetry() {
		User user = securePreferenceService.getUser();
		// With no stored user or no loyalty code, the QR code is left unset.
		if(user != null) {
			LoyaltyCode loyaltyCode = user.getLoyaltyCode();
			if(loyaltyCode != null) {
				getView().showCardNumber(loyaltyCode.getBarcode());
			}
		}
	}
}
