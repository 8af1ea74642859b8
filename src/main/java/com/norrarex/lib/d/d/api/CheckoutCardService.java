/*
 * Declares a call that adds a card from its number, expiry month and year, and CVV, and yields a
 * string result as a Single. A helper swaps in DefaultEnvironment.INSTANCE when the environment is
 * defaulted.
 */
package com.norrarex.lib.d.d.api;

import com.norrarex.lib.environment.DefaultEnvironment;
import com.norrarex.lib.environment.EnvironmentProperties;

public interface CheckoutCardService {
    io.reactivex.Single<String> addCheckoutCard(String cardNumber, String expMonth, String expYear, String cvv, EnvironmentProperties environmentProperties);

    // Kotlin default-argument bridge: each set bit in the mask selects the default for that parameter.
    public final class CheckoutCardDefaults {
        /**
         * Bit 16 is the fifth parameter, the environment. Bits 1 to 8 are ignored, so the card
         * fields always pass through; mask 31 forwards all four strings with
         * DefaultEnvironment.INSTANCE.
         */
        public static io.reactivex.Single addCheckoutCard$default(CheckoutCardService checkoutCardService, String cardNumber, String expMonth, String expYear, String cvv, EnvironmentProperties environmentProperties, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addCheckoutCard");
            }
            return checkoutCardService.addCheckoutCard(cardNumber, expMonth, expYear, cvv, (mask & 16) != 0 ? DefaultEnvironment.INSTANCE : environmentProperties);
        }
    }
}
