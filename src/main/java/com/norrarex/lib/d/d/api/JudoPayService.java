package com.norrarex.lib.d.d.api;

import com.norrarex.lib.environment.DefaultEnvironment;
import com.norrarex.lib.environment.EnvironmentProperties;

public interface JudoPayService {
    io.reactivex.Single<String> addJudoPayCard(String str, String str2, String str3, String str4, EnvironmentProperties environmentProperties);

    // Kotlin default-argument bridge: each set bit in the mask selects the default for that parameter.
    public final class JudoPayDefaults {
        /**
         * Only the environment, the fifth argument, can default. Mask 16 swaps it for
         * DefaultEnvironment.INSTANCE, and lower bits have no effect.
         */
        public static io.reactivex.Single addJudoPayCard$default(JudoPayService judoPayService, String str, String str2, String str3, String str4, EnvironmentProperties environmentProperties, int i, Object obj) {
            // A non-null trailing Object always throws instead of calling through.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addJudoPayCard");
            }
            return judoPayService.addJudoPayCard(str, str2, str3, str4, (i & 16) != 0 ? DefaultEnvironment.INSTANCE : environmentProperties);
        }
    }
}
