/*
 * Declares a call that adds a card from number, expiry, CVV and postcode strings and yields a
 * string as a Single. A helper substitutes DefaultEnvironment.INSTANCE when the environment is
 * defaulted.
 */
package com.norrarex.lib.d.d.api;

import com.norrarex.lib.environment.DefaultEnvironment;
import com.norrarex.lib.environment.EnvironmentProperties;

public interface JudoPayService {
    io.reactivex.Single<String> addJudoPayCard(String cardNumber, String expiry, String cvv, String postCode, EnvironmentProperties environmentProperties);

    // Kotlin default-argument bridge: each set bit in the mask selects the default for that parameter.
    public final class JudoPayDefaults {
        /**
         * Bit 16, the fifth parameter, is the only one honoured; the four strings always pass
         * through, so mask 31 gives addJudoPayCard(cardNumber, expiry, cvv, postCode,
         * DefaultEnvironment.INSTANCE).
         */
        public static io.reactivex.Single addJudoPayCard$default(JudoPayService judoPayService, String cardNumber, String expiry, String cvv, String postCode, EnvironmentProperties environmentProperties, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addJudoPayCard");
            }
            return judoPayService.addJudoPayCard(cardNumber, expiry, cvv, postCode, (mask & 16) != 0 ? DefaultEnvironment.INSTANCE : environmentProperties);
        }
    }
}
