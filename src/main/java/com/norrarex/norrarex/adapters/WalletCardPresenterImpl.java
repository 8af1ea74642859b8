package com.norrarex.norrarex.adapters;

import com.norrarex.lib.cardvalidation.CardType;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.addcard.CardExpiryKt;
import com.norrarex.norrarex.location.KeyValueStore;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * presenter for bound card view
 *
 * @property view card UI
 * @property sharedPreferenceService app prefs
 */
public final class WalletCardPresenterImpl implements PaymentCardPresenter {

    @NotNull
    private final WalletCardView view;
    @NotNull
    private final KeyValueStore sharedPreferenceService;

    public WalletCardPresenterImpl(
            @NotNull WalletCardView view,
            @NotNull KeyValueStore sharedPreferenceService
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(sharedPreferenceService, "sharedPreferenceService");
        this.view = view;
        this.sharedPreferenceService = sharedPreferenceService;

    }

    /**
     * bind view according to card params and whether card is payment method favorite card or loyalty favorite card
     */
    @Override
    public void bindCard(@NotNull PaymentCard card, boolean noFavourites, boolean system24Variant) {
        Intrinsics.checkNotNullParameter(card, "card");

        //sets icon for card
        switch (CardType.Companion.fromName(card.getType())) {
            case AMEX:
                view.setCardIcon(R.drawable.ic_card_amex);
                break;
            case JCB:
                view.setCardIcon(R.drawable.wallet_paymentcard_jcb);
                break;
            case LASER:
                view.setCardIcon(R.drawable.wallet_paymentcard_laser);
                break;
            case DISCOVER:
                view.setCardIcon(R.drawable.wallet_paymentcard_discover);
                break;
            case DINERS:
                view.setCardIcon(R.drawable.wallet_paymentcard_dinersclub);
                break;
            case VISA:
                view.setCardIcon(R.drawable.ic_card_visa);
                break;
            case MASTERCARD:
                view.setCardIcon(R.drawable.ic_card_master_card);
                break;
            default:
                view.setCardIcon(R.drawable.card_generic);
                break;
        }

        String nickname = card.getNickname();
        // A missing, empty or whitespace-only nickname falls back to the raw card type string as
        // the title.
        if (nickname == null || StringsKt.isBlank(nickname)) {
            view.setTitle(card.getType());
        } else {
            view.setTitle(card.getNickname());
        }

        view.setCardDigits(card.getLast4());

        boolean isFavorite = false;
        if (!system24Variant) {
            //checks if card is favourite card using stored id, unless the loyalty card is the favourite payment method
            if (Intrinsics.areEqual(sharedPreferenceService.getString("card_favorited_id"), card.getId())
                    && !Intrinsics.areEqual(sharedPreferenceService.getString("favorite_payment_method"), "payment_method_loyalty")) {
                isFavorite = true;
            }
        } else {
            // The System24 variant compares against its own stored key, card_favorited_payment_id,
            // and ignores the loyalty payment setting.
            isFavorite = Intrinsics.areEqual(sharedPreferenceService.getString("card_favorited_payment_id"), card.getId());
        }

        //selects the card in the recycler view
        if (isFavorite && !noFavourites) {
            view.showSelected(card.getId());
        } else {
            view.showUnselected(card.getId());
        }

        //checks if card is expired and sets the view accordingly
        if (CardExpiryKt.isExpired$default(card.getExpMonth(), card.getExpYear(), null, 4, null)) {
            view.setDisabledStyle();
        } else {
            view.setDefaultStyle();
        }

    }
}
