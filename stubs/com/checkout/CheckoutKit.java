// Stand-in for the Checkout.com Android SDK (CheckoutKit): a card is tokenised locally, with no network.
package com.checkout;

import com.checkout.exceptions.CardException;
import com.checkout.exceptions.CheckoutException;
import com.checkout.httpconnector.Response;
import com.checkout.models.Card;
import com.checkout.models.CardTokenResponse;

import java.util.UUID;

public final class CheckoutKit {
    public enum Environment { SANDBOX, LIVE }

    private final String publicKey;
    private final Environment environment;

    private CheckoutKit(String publicKey, Environment environment) {
        this.publicKey = publicKey;
        this.environment = environment;
    }

    public static CheckoutKit getInstance(String publicKey, Environment environment) throws CheckoutException {
        if (publicKey == null || publicKey.isEmpty()) {
            throw new CheckoutException("No public key");
        }
        return new CheckoutKit(publicKey, environment);
    }

    public Response<CardTokenResponse> createCardToken(Card card) throws CardException {
        card.validate();
        // No server is asked, so any card that passes validate() gets a token, whatever its name
        // or expiry.
        return new Response<>(new CardTokenResponse("card_tok_" + UUID.randomUUID()));
    }
}
