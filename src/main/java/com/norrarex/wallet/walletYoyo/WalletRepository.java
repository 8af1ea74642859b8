/*
 * Data source for the wallet screen: streams of cards, balance and phone verification, plus a
 * barcode built synchronously from a session and a session id.
 */
package com.norrarex.wallet.walletYoyo;

import com.norrarex.lib.io.model.yoyo.Balance;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.Session;
import com.norrarex.norrarex.utils.otp.BarcodeData;

import java.util.List;

import io.reactivex.Observable;

public interface WalletRepository {
    BarcodeData createBarcode(Session session, String sessionID);

    Observable<List<PaymentCard>> getCards();

    Observable<Balance> getTopBalance();

    Observable<Boolean> observePhoneVerified();
}
