/*
 * Supplies wallet data from the shared AppDataCache singleton: filtered payment cards, the balance
 * stream and a one-shot phone-verification flag. It also builds payment barcodes from a session.
 */
package com.norrarex.wallet.walletYoyo;

import android.util.Base64;

import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.io.model.yoyo.Balance;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.Session;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.utils.otp.BarcodeData;

import java.util.List;

import io.reactivex.Observable;

public final class WalletRepositoryImpl implements WalletRepository {
    private final ExperimentService experimentService;

    public WalletRepositoryImpl(ExperimentService experimentService) {
        this.experimentService = experimentService;
    }

    @Override
    public Observable<List<PaymentCard>> getCards() {
        // Each payment-source emission becomes its filtered card list through the shared mapper.
        return AppDataCache.instance.getPaymentSource().map(CardsMapper.instance);
    }

    @Override
    public Observable<Balance> getTopBalance() {
        return AppDataCache.instance.getBalanceStream();
    }

    @Override
    public Observable<Boolean> observePhoneVerified() {
        // take(1) makes the stream emit only the first user's flag and then complete.
        return AppDataCache.instance.getUserSubject().map(PhoneVerifiedMapper.instance).take(1L);
    }

    @Override
    public BarcodeData createBarcode(Session session, String sessionID) {
        // Flag 0 is Base64.DEFAULT, and seed text that is not valid Base64 makes decode throw
        // IllegalArgumentException before any barcode is built. The decoded seed, the session's
        // barcode token and sessionID then go to the payment factory.
        byte[] decode = Base64.decode(session.getBarcodeOtpSeedBase64(), 0);
        BarcodeData.Factory factory = BarcodeData.factory;
        long barcodeToken = session.getBarcodeToken();
        return factory.createPayment(barcodeToken, decode, sessionID);
    }
}
