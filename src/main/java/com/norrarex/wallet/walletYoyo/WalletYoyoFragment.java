/*
 * Wallet screen that shows the chosen payment card, the balance and a payment barcode, with a card
 * switcher that opens a bottom sheet. Dagger fills the injected fields in onCreate. onViewCreated
 * wires the switcher and asks the presenter to show it, and onActivityCreated starts loading the
 * card, the balance and the barcode. The presenter answers through the WalletView methods, which
 * reach child views through an id cache that onDestroyView empties. onStop detaches the presenter.
 */
package com.norrarex.wallet.walletYoyo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.lib.cardvalidation.CardType;
import com.norrarex.lib.io.model.yoyo.Balance;
import com.norrarex.wallet.R;
import com.norrarex.wallet.bottomsheet.WalletBottomSheetFragment;
import com.norrarex.wallet.notification.NotificationFragment;
import com.norrarex.norrarex.modaldialog.ModalDialogFragment;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.pushtypes.PushNotificationType;
import com.norrarex.norrarex.ui.views.BarcodeView;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.CardDrawableKt;
import com.norrarex.norrarex.utils.PriceFormatter;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.otp.BarcodeData;

import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WalletYoyoFragment extends BaseLifecycleFragment implements WalletView {
    /**
     * The fields are public so the members injector can assign them directly, and all of them are
     * null until injection runs in onCreate.
     */
    @Inject
    public AnalyticsTracker analytics;
    @Inject
    public AnalyticsStrings analyticsValues;
    @Inject
    public AppConfigService appConfigService;
    @Inject
    public Navigator mainNavigator;
    @Inject
    public WalletPresenter presenter;
    /**
     * Maps view ids to views of the current view hierarchy; it is created on the first lookup and
     * cleared when the view is destroyed.
     */
    private HashMap viewCache;

    @Override
    public void clearViewCache() {
        // The map is created lazily, so before any lookup there is nothing to clear.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Looks up views of the fragment's root by id once; null while there is no view.
    public View findViewByIdCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        // A cached null counts as a miss, so an id that was not found is looked up again on the
        // next call.
        if (view == null) {
            View root = getView();
            // Nothing is cached on this path, so a call made once the view exists still finds the
            // child.
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views once the hierarchy is destroyed keeps a recreated view from
        // getting children of the old one.
        clearViewCache();
    }

    @Override
    public void clearBanner() {
    }

    /**
     * Requires the fragment's view to exist: without it the lookup returns null and the call on
     * the widget fails.
     */
    @Override
    public void clearCardDetails() {
        ((WalletCardDetails) findViewByIdCached(R.id.wallet_card_details)).clearCardDetails();
    }

    /**
     * Used by DeclinedRetryAction to reach the navigator from the dialog's primary action.
     */
    public final Navigator getMainNavigator() {
        return this.mainNavigator;
    }

    /**
     * Runs after onViewCreated, so the presenter's first callbacks find the views. It loads the
     * card, then the balance, then starts the barcode timer.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        presenter.loadWalletCard();
        presenter.loadBalance();
        presenter.startBarcodeTimer();
    }

    /**
     * Injection comes before super.onCreate, so the injected fields are set for the rest of
     * creation and for every later callback.
     */
    @Override
    public void onCreate(Bundle bundle) {
        AndroidSupportInjection.inject(this);
        super.onCreate(bundle);
    }

    /**
     * Inflates without attaching, because the framework adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_wallet_yoyo, viewGroup, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logs the screen on every start, including a return from the background.
        analytics.logScreenX(analyticsValues.getAnalyticsPayNowScreen());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaches this view from the presenter each time the fragment stops.
        presenter.detachView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The card details widget starts hidden and the card switcher starts shown.
        WalletCardDetails walletCardDetails = (WalletCardDetails) findViewByIdCached(R.id.wallet_card_details);
        ViewExtensionsKt.gone(walletCardDetails);
        ViewExtensionsKt.show(findViewByIdCached(R.id.wallet_yoyo_card_switcher));
        // Tapping the switcher opens the wallet bottom sheet under the same tag as
        // showYoyoModalDialog; nothing happens while the fragment has no fragment manager.
        findViewByIdCached(R.id.wallet_yoyo_card_switcher).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FragmentManager fragmentManager = WalletYoyoFragment.this.getFragmentManager();
                if (fragmentManager != null) {
                    new WalletBottomSheetFragment().show(fragmentManager, "YOYO_MODAL_DIALOG");
                }
            }
        });
        presenter.showCardSwitcher();
        // The powered-by image is hidden when either flag is true. If "enabled" is true it is
        // hidden. If "enabled" is false and "hidden" is true it is hidden. Only when both are
        // false does the method return early and leave the image as laid out.
        if (!appConfigService.isWalletPoweredEnabled()) {
            if (!appConfigService.isWalletPoweredHidden()) {
                return;
            }
        }
        ViewExtensionsKt.gone(findViewByIdCached(R.id.wallet_powered_iv));
    }

    /**
     * Delegates to ErrorView's default handling through WalletViewDefaults.
     */
    @Override
    public void showError(Throwable th) {
        WalletViewDefaults.showError(this, th);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // The snackbar is anchored on the wallet root view and shown for the long duration.
        Snackbar.make(findViewByIdCached(R.id.wallet_root), errorMessage, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showYoyoModalDialog() {
        // Skipped when the fragment is not attached and so has no fragment manager.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            new WalletBottomSheetFragment().show(fragmentManager, "YOYO_MODAL_DIALOG");
        }
    }

    @Override
    public void setCardSwitcherText(String text, boolean isNickname) {
        // A nickname is shown as it is. Other text, such as the digits "4242", becomes the format
        // argument of the card number string resource.
        if (isNickname) {
            ((TextView) findViewByIdCached(R.id.layout_card_switcher_tv)).setText(text);
            return;
        }
        ((TextView) findViewByIdCached(R.id.layout_card_switcher_tv)).setText(getResources().getString(R.string.obfuscated_card_number_text, text));
    }

    @Override
    public void showNotificationBoard() {
        // Uses the child manager so the notification fragment lives inside this fragment's view,
        // in the wallet_notification_board container.
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
        // replace swaps out any fragment already in the container, so repeated calls keep a single
        // notification fragment there.
        beginTransaction.replace(R.id.wallet_notification_board, new NotificationFragment());
        beginTransaction.commit();
        // Hides the balance label and amount and shows the scan text in their place.
        ViewExtensionsKt.gone(findViewByIdCached(R.id.wallet_card_balance_text));
        ViewExtensionsKt.show(findViewByIdCached(R.id.wallet_scan_text));
        ViewExtensionsKt.gone(findViewByIdCached(R.id.wallet_card_balance_amount_text));
    }

    @Override
    public void hideNotificationBoard() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
        // The current fragment is removed only if one is there; the transaction is committed even
        // when it holds no operation.
        Fragment findFragmentById = getChildFragmentManager().findFragmentById(R.id.wallet_notification_board);
        if (findFragmentById != null) {
            beginTransaction.remove(findFragmentById);
        }
        beginTransaction.commit();
        ViewExtensionsKt.gone(findViewByIdCached(R.id.wallet_card_balance_text));
        ViewExtensionsKt.show(findViewByIdCached(R.id.wallet_scan_text));
        ViewExtensionsKt.gone(findViewByIdCached(R.id.wallet_card_balance_amount_text));
    }

    /**
     * The card drawable comes from the same helper the card details widget uses.
     */
    @Override
    public void setCardType(CardType cardType) {
        ((ImageView) findViewByIdCached(R.id.layout_card_switcher_iv)).setImageResource(CardDrawableKt.getCardDrawable(cardType));
    }

    @Override
    public void showBarcode(BarcodeData barcodeData) {
        ((BarcodeView) findViewByIdCached(R.id.wallet_yoyo_qr_code)).showBarcode(barcodeData);
    }

    /**
     * Shows the balance label and amount, hides the scan text, then fills in the amount.
     */
    @Override
    public void showBalance(Balance balance) {
        ViewExtensionsKt.show(findViewByIdCached(R.id.wallet_card_balance_text));
        ViewExtensionsKt.show(findViewByIdCached(R.id.wallet_card_balance_amount_text));
        ViewExtensionsKt.gone(findViewByIdCached(R.id.wallet_scan_text));
        TextView amountText = (TextView) findViewByIdCached(R.id.wallet_card_balance_amount_text);
        // The total is formatted in the balance's own currency, with the formatter's defaults for
        // the remaining parameters.
        amountText.setText(PriceFormatter.formatAmount$default(balance.getCurrency(), Double.valueOf(balance.getTotal()), null, false, 12, null));
        FragmentManager fragmentManager = getFragmentManager();
        // The card-declined dialog is built only while the fragment has a fragment manager to show
        // it with.
        if (fragmentManager != null) {
            ModalDialogFragment modalDialogFragment = new ModalDialogFragment();
            String string = getResources().getString(R.string.wallet_card_declined_notification_title);
            modalDialogFragment.setTitle(string);
            modalDialogFragment.setDescription(R.string.wallet_card_declined_notification_description, null);
            modalDialogFragment.setImage(R.drawable.wallet_card_declined);
            modalDialogFragment.setButtonText(R.string.wallet_card_declined_notification_action);
            // Cancel and the secondary action do nothing; only the primary action opens the store
            // finder.
            modalDialogFragment.setCancelAction(NoOpAction.instance);
            modalDialogFragment.setPrimaryAction(new DeclinedRetryAction());
            modalDialogFragment.setSecondaryAction(NoOpDismissAction.instance);
            // The dialog's tag is the name of the CARD_DECLINED push type constant.
            modalDialogFragment.show(fragmentManager, PushNotificationType.CARD_DECLINED.name());
        }
    }

    // Primary action of the card-declined dialog.
    final class DeclinedRetryAction extends Lambda implements Function0 {
        /**
         * Takes no arguments, which is the arity passed to Lambda.
         */
        DeclinedRetryAction() {
            super(0);
        }

        /**
         * Reaches the outer fragment's navigator, so the fragment must already be injected when
         * the dialog button is pressed.
         */
        public final void invokeAction() {
            WalletYoyoFragment.this.getMainNavigator().openStoreFinder();
        }

        /**
         * Entry point for Function0: runs the action and returns Unit as the function's result.
         */
        @Override
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }
    }
}
