// Stand-in for the Stripe Android SDK: a card is tokenised locally, with no network.
package com.stripe.android;

import com.stripe.android.exception.AuthenticationException;
import com.stripe.android.exception.CardException;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.UUID;

public class Stripe {
    public Stripe() {
    }

    public Token createTokenSynchronous(Card card, String publishableKey) throws AuthenticationException, CardException {
        if (publishableKey == null || publishableKey.isEmpty()) {
            throw new AuthenticationException("No publishable key");
        }
        if (!card.validateCard()) {
            throw new CardException("Invalid card");
        }
        return new Token("tok_" + UUID.randomUUID().toString().replace("-", ""));
    }
}
