/*
 * Shows the wallet loyalty screen. It inflates the layout, wires the card-image and card-switcher
 * clicks, and hides the powered-by image when the app config asks for it. Once the view exists it
 * calls the presenter's showRetry, showLoading and hideLoading. The presenter answers through the
 * LoyaltyCardView methods below to fill the QR code, swap the link-card and scan texts, and open
 * the wallet bottom sheet. Every view lookup goes through findLoyaltyView, whose cache lives until
 * onDestroyView clears it.
 */
package com.norrarex.wallet.walletLoyalty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;

import com.norrarex.wallet.R;
import com.norrarex.wallet.bottomsheet.WalletBottomSheetFragment;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyFragment extends BaseLifecycleFragment implements LoyaltyCardView {

	/**
	 * Presenter built by LoyaltyModule with this fragment as its view; it stays null until
	 * injection runs in onCreate.
	 */
	@Inject
	public WalletLoyaltyView presenter;

	@Inject
	public AnalyticsTracker analytics;

	@Inject
	public AnalyticsStrings analyticsString;

	@Inject
	public Navigator mainNavigator;

	@Inject
	public AppConfigService appConfigService;

	@Inject
	public ExperimentService sessionService;

	/**
	 * Map from view id to found view, created lazily by findLoyaltyView and emptied in
	 * onDestroyView so views from a destroyed hierarchy are not reused.
	 */
	private HashMap viewsById;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Injection runs before super.onCreate so every @Inject field is set before onStart and
		// onViewCreated read them.
		AndroidSupportInjection.inject(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkParameterIsNotNull(inflater, "inflater");
		return inflater.inflate(R.layout.fragment_wallet_loyalty, container, false);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so coming back to the fragment logs the screen again.
		analytics.logScreen(analyticsString.getAnalyticsLoyaltyScreenName());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkParameterIsNotNull(view, "view");
		super.onViewCreated(view, savedInstanceState);

		// Either config flag hides the powered-by image; with neither set it stays as the layout
		// defines it.
		if(appConfigService.isPoweredByHidden()) {
			ImageView poweredByImage = (ImageView) findLoyaltyView(R.id.wallet_loyalty_powered_iv);
			Intrinsics.checkExpressionValueIsNotNull(poweredByImage, "wallet_loyalty_powered_iv");
			ViewExtensionsKt.gone(poweredByImage);
		} 
		else if(appConfigService.isPoweredByDisabled()) {
			ImageView poweredByImage = (ImageView) findLoyaltyView(R.id.wallet_loyalty_powered_iv);
			Intrinsics.checkExpressionValueIsNotNull(poweredByImage, "wallet_loyalty_powered_iv");
			ViewExtensionsKt.gone(poweredByImage);
		}

		((ImageView) findLoyaltyView(R.id.loyalty_yoyo_iv)).setOnClickListener(new View.OnClickListener() {

			public final void onClick(View view) {
				mainNavigator.showLoginScreen();
			}
		});

		((ImageView) findLoyaltyView(R.id.layout_card_switcher_iv)).setImageResource(R.drawable.cash_card);

		TextView cardSwitcherText = (TextView) findLoyaltyView(R.id.layout_card_switcher_tv);
		Intrinsics.checkExpressionValueIsNotNull(cardSwitcherText, "layout_card_switcher_tv");
		cardSwitcherText.setText(getResources().getString(R.string.wallet_bottom_sheet_collect_loyalty));

		findLoyaltyView(R.id.loyalty_yoyo_card_switcher).setOnClickListener(new View.OnClickListener() {

			public final void onClick(View view) {
				FragmentManager fragmentManager = LoyaltyFragment.this.getFragmentManager();
				// getFragmentManager can return null when the fragment is not attached; the sheet
				// is then skipped rather than crashing.
				if(fragmentManager != null) {
					new WalletBottomSheetFragment().show(fragmentManager, "YOYO_MODAL_DIALOG");
				}
			}
		});

		// In this order, showRetry fills the QR code from the stored user, showLoading starts the
		// card check that picks the link-card or scan texts, and hideLoading opens the bottom
		// sheet once if the stored flag is set.
		presenter.showRetry();
		presenter.showLoading();
		presenter.hideLoading();
	}

	@Override
	public void showLoyaltyCard() {
		TextView loyaltyScanText = (TextView) findLoyaltyView(R.id.loyalty_scan_text);
		Intrinsics.checkExpressionValueIsNotNull(loyaltyScanText, "loyalty_scan_text");
		ViewExtensionsKt.gone(loyaltyScanText);
		TextView loyaltyTitleText = (TextView) findLoyaltyView(R.id.loyalty_title_text);
		Intrinsics.checkExpressionValueIsNotNull(loyaltyTitleText, "loyalty_title_text");
		ViewExtensionsKt.show(loyaltyTitleText);
		TextView loyaltyDescriptionText = (TextView) findLoyaltyView(R.id.loyalty_description_text);
		Intrinsics.checkExpressionValueIsNotNull(loyaltyDescriptionText, "loyalty_description_text");
		ViewExtensionsKt.show(loyaltyDescriptionText);
		// The id is kept because the button is looked up a second time below to attach its
		// listener, and that lookup is served from the cache.
		int linkCardButtonId = R.id.loyalty_link_card_button;
		AppCompatButton loyaltyLinkCardButton = (AppCompatButton) findLoyaltyView(linkCardButtonId);
		Intrinsics.checkExpressionValueIsNotNull(loyaltyLinkCardButton, "loyalty_link_card_button");
		ViewExtensionsKt.show(loyaltyLinkCardButton);

		((AppCompatButton) findLoyaltyView(linkCardButtonId)).setOnClickListener(new View.OnClickListener() {

			public final void onClick(View v) {
				analytics.logButtonPressed(analyticsString.getAnalyticsLinkCard(), analyticsString.getAnalyticsLoyaltyScreenName());
				mainNavigator.openBrowser(analyticsString.getAnalyticsPaymentCardSourceWallet(), false, true);
			}
		});
	}

	@Override
	public void hideLoyaltyCard() {
		TextView loyaltyTitleText = (TextView) findLoyaltyView(R.id.loyalty_title_text);
		Intrinsics.checkExpressionValueIsNotNull(loyaltyTitleText, "loyalty_title_text");
		ViewExtensionsKt.gone(loyaltyTitleText);
		TextView loyaltyDescriptionText = (TextView) findLoyaltyView(R.id.loyalty_description_text);
		Intrinsics.checkExpressionValueIsNotNull(loyaltyDescriptionText, "loyalty_description_text");
		ViewExtensionsKt.gone(loyaltyDescriptionText);
		AppCompatButton loyaltyLinkCardButton = (AppCompatButton) findLoyaltyView(R.id.loyalty_link_card_button);
		Intrinsics.checkExpressionValueIsNotNull(loyaltyLinkCardButton, "loyalty_link_card_button");
		ViewExtensionsKt.gone(loyaltyLinkCardButton);
		TextView loyaltyScanText = (TextView) findLoyaltyView(R.id.loyalty_scan_text);
		Intrinsics.checkExpressionValueIsNotNull(loyaltyScanText, "loyalty_scan_text");
		ViewExtensionsKt.show(loyaltyScanText);
	}

	@Override
	public void showCardNumber(String code) {
		// A null barcode from the presenter throws here, before the QR view is touched.
		Intrinsics.checkParameterIsNotNull(code, "code");
		((StaticQRCode) findLoyaltyView(R.id.loyalty_yoyo_qr_code)).setCode(code);
	}

	@Override
	public void showEmptyState() {
		// Opens the same sheet, under the same tag, as the card-switcher click, and does nothing
		// when no manager is available.
		FragmentManager fragmentManager = getFragmentManager();
		if(fragmentManager != null) {
			new WalletBottomSheetFragment().show(fragmentManager, "YOYO_MODAL_DIALOG");
		}
	}

	public final AnalyticsTracker getAnalytics() {
		return analytics;
	}

	public final AnalyticsStrings getAnalyticsString() {
		return analyticsString;
	}

	public final Navigator getMainNavigator() {
		return mainNavigator;
	}

	@Override
	public void clearViewCache() {
		HashMap cache = this.viewsById;
		if(cache != null) {
			cache.clear();
		}
	}

	// Looks up a view by id, caching it until the view hierarchy is destroyed.
	public View findLoyaltyView(int id) {
		if(this.viewsById == null) {
			this.viewsById = new HashMap();
		}

		View cachedView = (View)this.viewsById.get(id);
		if(cachedView == null) {
			View view = this.getView();
			// With no root view, before onCreateView or after onDestroyView, null is returned and
			// nothing is cached; callers that cast and use the result then throw.
			if(view == null) {
				return null;
			}

			cachedView = view.findViewById(id);
			// A null result is stored too, but get returns null for it, so that id is simply
			// looked up again next time.
			this.viewsById.put(id, cachedView);
		}

		return cachedView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing after super.onDestroyView drops the old views, so a recreated hierarchy is
		// searched afresh.
		this.clearViewCache();
	}
}
