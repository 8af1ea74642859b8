package com.norrarex.lib.d.d.api;

import com.norrarex.lib.app.model.RegisterUser;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;
import com.norrarex.lib.io.model.yoyo.User;

import java.util.List;

public interface SessionService {
    io.reactivex.Observable<Boolean> checkEmailAvailable(String str);

    io.reactivex.Observable<User> loginWithAccount(RegisterUser registerUser);

    io.reactivex.Completable resetPassword(String str);

    io.reactivex.Observable<List<RetailerLoyaltyStats>> getRetailerLoyaltyStatsForUser(String str, String str2);

    io.reactivex.Observable<User> login(String str, String str2, String str3, String str4);

    // Kotlin default-argument bridge: each set bit in the mask selects the default for that parameter.
    public final class LoginDefaults {
        public static io.reactivex.Observable login$default(SessionService sessionService, String str, String str2, String str3, String str4, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: login");
            }
            // All four strings default to null independently, bits 1 to 8, so mask 15 calls
            // login(null, null, null, null) and implementations must accept all-null input.
            return sessionService.login((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : str4);
        }
    }
}
