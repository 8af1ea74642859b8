/*
 * Declares a call that exchanges a card number and CVV for a PciToken, returned as a Single. A
 * helper substitutes DefaultEnvironment.INSTANCE when the environment argument is defaulted.
 */
package com.norrarex.lib.d.d.api;

import com.norrarex.lib.environment.DefaultEnvironment;
import com.norrarex.lib.environment.EnvironmentProperties;
import com.norrarex.lib.io.model.yoyo.response.PciToken;

public interface CardTokenService {
    io.reactivex.Single<PciToken> tokenizeCard(String cardNumber, String cvv, EnvironmentProperties environmentProperties);

    // Kotlin default-argument bridge: each set bit in the mask selects the default for that parameter.
    public final class TokenizeCardDefaults {
        /**
         * Only bit 4, the third parameter, is honoured; the two strings always pass through, so
         * mask 7 still yields tokenizeCard(cardNumber, cvv, DefaultEnvironment.INSTANCE).
         */
        public static io.reactivex.Single tokenizeCard$default(CardTokenService cardTokenService, String cardNumber, String cvv, EnvironmentProperties environmentProperties, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: tokenizeCard");
            }
            return cardTokenService.tokenizeCard(cardNumber, cvv, (mask & 4) != 0 ? DefaultEnvironment.INSTANCE : environmentProperties);
        }
    }
}
