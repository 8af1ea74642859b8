/*
 * Declares a call that adds a card from its number, integer expiry month and year, and CVV, and
 * yields a string as a Single. It also declares checked Stripe exceptions, so Java callers must
 * catch or rethrow them. A helper substitutes DefaultEnvironment.INSTANCE when the environment is
 * defaulted.
 */
package com.norrarex.lib.d.d.api;

import com.stripe.android.exception.APIConnectionException;
import com.stripe.android.exception.APIException;
import com.stripe.android.exception.AuthenticationException;
import com.stripe.android.exception.CardException;
import com.stripe.android.exception.InvalidRequestException;
import com.norrarex.lib.environment.DefaultEnvironment;
import com.norrarex.lib.environment.EnvironmentProperties;

public interface StripeService {
    io.reactivex.Single<String> addStripeCard(String cardNumber, int expMonth, int expYear, String cvv, EnvironmentProperties environmentProperties) throws APIConnectionException, APIException, AuthenticationException, CardException, InvalidRequestException;

    // Kotlin default-argument bridge: each set bit in the mask selects the default for that parameter.
    public final class StripeCardDefaults {
        /**
         * Only bit 16, the fifth parameter, is honoured; number, month, year and CVV always pass
         * through. Any checked exception thrown by addStripeCard propagates unchanged.
         */
        public static io.reactivex.Single addStripeCard$default(StripeService stripeService, String cardNumber, int expMonth, int expYear, String cvv, EnvironmentProperties environmentProperties, int mask, Object marker) throws APIConnectionException, APIException, AuthenticationException, CardException, InvalidRequestException {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addStripeCard");
            }
            return stripeService.addStripeCard(cardNumber, expMonth, expYear, cvv, (mask & 16) != 0 ? DefaultEnvironment.INSTANCE : environmentProperties);
        }
    }
}
