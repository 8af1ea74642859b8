/*
 * Presenter contract for the purchase sheet, attached to a PbbaOffersView through BasePresenter2,
 * covering logo loading, basket payment, offer purchase, bank authorisation and payment-status
 * polling.
 */
package com.norrarex.norrarex.bottomsheetoffers;

import com.norrarex.lib.io.model.yoyo.BasketPrePayment;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.mvp.BasePresenter2;

import java.util.ArrayList;
import java.util.List;

public interface PbbaOffersPresenter extends BasePresenter2<PbbaOffersView> {
    void loadLogos();

    void openUrl(String url);

    void showBasketSummary(BasketPrePayment basket);

    void payForBasket(BasketPrePayment basket, ArrayList<Integer> ids, String returnUri, BasketValidationCallback callback);

    void startPayment(long offerId, String returnUri);

    void pollPaymentStatus(long paymentId);

    void startOfferPurchase(InAppPurchase offer);

    void openBankAuth(String first, String second);

    PaymentCard chooseCard(List<PaymentCard> cards);

    void onPaymentComplete();

    public final class PresenterDefaults {
        // Applies the default arguments (null ids, null callback) selected by the mask
        public static void payForBasket$default(PbbaOffersPresenter presenter, BasketPrePayment basket, ArrayList ids, String returnUri, BasketValidationCallback callback, int mask, Object superCall) {
            // A non-null superCall marks a super call that uses default arguments, and this path
            // rejects it by throwing.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: payForBasket");
            } else {
                // Bit 2 marks ids as omitted and bit 8 marks callback; for example mask 10 (2|8)
                // nulls both, and mask 0 passes every argument through unchanged. No bit affects
                // basket or returnUri, so those always pass through as given.
                if ((mask & 2) != 0) {
                    ids = (ArrayList)null;
                }

                if ((mask & 8) != 0) {
                    callback = (BasketValidationCallback)null;
                }

                presenter.payForBasket(basket, ids, returnUri, callback);
            }
        }
    }
}
