package com.norrarex.lib.d.d.api;

import com.norrarex.lib.environment.DefaultEnvironment;
import com.norrarex.lib.environment.EnvironmentProperties;
import com.norrarex.lib.io.model.yoyo.response.PciToken;

public interface CardTokenService {
    io.reactivex.Single<PciToken> tokenizeCard(String str, String str2, EnvironmentProperties environmentProperties);

    // Kotlin default-argument bridge: each set bit in the mask selects the default for that parameter.
    public final class TokenizeCardDefaults {
        /**
         * Bit 4 (1 << 2) is the third argument, the environment, so mask 4 passes
         * DefaultEnvironment.INSTANCE. Both strings are always forwarded unchanged.
         */
        public static io.reactivex.Single tokenizeCard$default(CardTokenService cardTokenService, String str, String str2, EnvironmentProperties environmentProperties, int i, Object obj) {
            // A non-null trailing Object always throws.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: tokenizeCard");
            }
            return cardTokenService.tokenizeCard(str, str2, (i & 4) != 0 ? DefaultEnvironment.INSTANCE : environmentProperties);
        }
    }
}
