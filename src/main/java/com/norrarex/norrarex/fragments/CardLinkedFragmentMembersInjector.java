/*
 * Sets CardLinkedFragment's three injectable fields. injectMembers pulls one value from each
 * provider in turn (presenter, then activity listener, then payment helper) and assigns it through
 * a static setter. The setters can also be called on their own to set a single field.
 */
package com.norrarex.norrarex.fragments;

import com.norrarex.norrarex.location.PaymentHelper;
import com.norrarex.norrarex.paymentcards.AddCardPresenter;
import com.norrarex.norrarex.ui.activities.ActivityView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardLinkedFragmentMembersInjector implements MembersInjector<CardLinkedFragment> {
	private final Provider<AddCardPresenter> presenterProvider;
	private final Provider<ActivityView> activityInteractionListenerProvider;
	private final Provider<PaymentHelper> googlePayServiceProvider;

	public CardLinkedFragmentMembersInjector(Provider<AddCardPresenter> presenterProvider, Provider<ActivityView> activityInteractionListenerProvider, Provider<PaymentHelper> googlePayServiceProvider) {
		this.presenterProvider = presenterProvider;
		this.activityInteractionListenerProvider = activityInteractionListenerProvider;
		this.googlePayServiceProvider = googlePayServiceProvider;
	}

	@Override
	public void injectMembers(CardLinkedFragment instance) {
		// Each injectMembers call asks every provider again, so the scope of each binding decides
		// whether the values are shared.
		injectPresenter(instance, presenterProvider.get());
		injectActivityInteractionListener(instance, activityInteractionListenerProvider.get());
		injectGooglePayService(instance, googlePayServiceProvider.get());
	}

	public static void injectPresenter(CardLinkedFragment instance, AddCardPresenter presenter) {
		instance.presenter = presenter;
	}

	public static void injectActivityInteractionListener(CardLinkedFragment instance, ActivityView activityInteractionListener) {
		instance.activityInteractionListener = activityInteractionListener;
	}

	public static void injectGooglePayService(CardLinkedFragment instance, PaymentHelper googlePayService) {
		instance.googlePayService = googlePayService;
	}
}
