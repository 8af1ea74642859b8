/*
 * Callbacks a wallet presenter uses to drive the screen: balance, barcode, card switcher text and
 * icon, notification board, dialogs, and ErrorView's error display.
 */
package com.norrarex.wallet.walletYoyo;

import com.norrarex.lib.cardvalidation.CardType;
import com.norrarex.lib.io.model.yoyo.Balance;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.utils.otp.BarcodeData;

public interface WalletView extends ErrorView {

    /**
     * Gives Java implementers a way to reach ErrorView's default showError, which they would
     * otherwise have to write themselves.
     */
    final class WalletViewDefaults {
        public static void showError(WalletView walletView, Throwable error) {
            ErrorView.DefaultImpls.showError(walletView, error);
        }
    }

    void clearBanner();

    void clearCardDetails();

    void hideNotificationBoard();

    void setCardSwitcherText(String text, boolean isNickname);

    void setCardType(CardType cardType);

    void showBalance(Balance balance);

    void showBarcode(BarcodeData barcodeData);

    void showNotificationBoard();

    void showYoyoModalDialog();
}
