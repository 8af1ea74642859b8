/*
 * Screen that hosts the cards fragment under a toolbar and forwards Google Pay results to it.
 * onCreate injects dependencies before super.onCreate, inflates the layout, sets up the toolbar
 * and places the fragment. The fragment is created lazily, once, and the same instance serves both
 * the transaction and later result handling. The activity is also the HasAndroidInjector through
 * which its fragments obtain their injector.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class CardsContainerActivity extends BaseLifecycleActivity implements HasAndroidInjector {

	/**
	 * Lazily created map from view id to looked-up view.
	 */
	private HashMap viewIdCache;
	@Inject
	public DispatchingAndroidInjector<Object> injector;
	private final Lazy cardsFragmentLazy;
	private final String fragmentTag;

	public CardsContainerActivity() {
		super();
		// The same tag names the fragment in the manager and its back-stack entry.
		fragmentTag = "WalletLoyaltyCardContainerFragment";
		cardsFragmentLazy = LazyKt.lazy(CardsFragmentFactory.INSTANCE);
	}

	private final void setupToolbar() {
		Toolbar toolbar = (Toolbar) findCachedViewById(R.id.card_loyalty_container_toolbar);
		toolbar.setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			public final void onClick(View v) {
				finish();
			}
		});
	}

	private final void addCardsFragment() {
		androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// replace removes any fragment already in the container before adding this one.
		transaction.replace(R.id.card_container, getCardsFragment(), fragmentTag);
		transaction.addToBackStack(fragmentTag);
		transaction.commit();
	}

	/**
	 * Throws Kotlin's uninitialized-property exception if called before injection has set the
	 * field.
	 */
	@Override
	public AndroidInjector<Object> androidInjector() {
		DispatchingAndroidInjector<Object> injector = this.injector;
		if (injector != null) {
			return injector;
		}
		Intrinsics.throwUninitializedPropertyAccessException("injector");
		throw null;
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result for 1040 is ignored.
		if (requestCode == 1040 && resultCode == RESULT_OK) {
			// A successful result hands the returned Intent to the fragment; a cancelled one shows
			// the Google Pay link error there.
			getCardsFragment().handleGooglePayResult(data);
		} else if (requestCode == 1040 && resultCode == RESULT_CANCELED) {
			CardsContainerFragment fragment = getCardsFragment();
			String message = this.getString(R.string.card_link_error_google_pay);
			Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.card_link_error_google_pay)");
			fragment.showErrorMessage(message);
		}

	}

	public void onBackPressed() {
		// Calling finish after super closes the screen even when super only popped the back-stack
		// entry added by addCardsFragment.
		super.onBackPressed();
		finish();
	}

	protected void onCreate(Bundle savedInstanceState) {
		// Injection must come before super.onCreate so the injector is set before restored
		// fragments ask for it.
		AndroidInjection.inject(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_container);
		setupToolbar();
		addCardsFragment();
	}

	private final CardsContainerFragment getCardsFragment() {
		Lazy lazy = this.cardsFragmentLazy;
		Object value = lazy.getValue();
		return (CardsContainerFragment) value;
	}

	/**
	 * Looks each id up once and reuses the result; a null result is stored, so it is looked up
	 * again on the next call.
	 */
	public View findCachedViewById(int id) {
		if (this.viewIdCache == null) {
			this.viewIdCache = new HashMap();
		}
		View view = (View) this.viewIdCache.get(Integer.valueOf(id));
		if (view == null) {
			view = this.findViewById(id);
			this.viewIdCache.put(Integer.valueOf(id), view);
		}
		return view;
	}
}
