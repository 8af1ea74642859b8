/*
 * Declares session calls: checking a Facebook access token, logging in with a RegisterUser or with
 * email and password strings, resetting a password, and reading loyalty stats. A helper lets every
 * login argument default to null.
 */
package com.norrarex.lib.d.d.api;

import com.norrarex.lib.app.model.RegisterUser;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;
import com.norrarex.lib.io.model.yoyo.User;

import java.util.List;

public interface SessionService {
    io.reactivex.Observable<Boolean> checkFacebookAccount(String facebookAccessToken);

    io.reactivex.Observable<User> loginWithAccount(RegisterUser registerUser);

    io.reactivex.Completable resetPassword(String email);

    io.reactivex.Observable<List<RetailerLoyaltyStats>> getRetailerLoyaltyStatsForUser(String cardVerificationCode, String cardBarcode);

    io.reactivex.Observable<User> login(String email, String password, String uuid, String middleName);

    // Kotlin default-argument bridge: each set bit in the mask selects the default for that parameter.
    public final class LoginDefaults {
        /**
         * All four strings default to null, one bit each from 1 to 8 in order, so mask 15 calls
         * login(null, null, null, null) and mask 12 keeps only email and password.
         */
        public static io.reactivex.Observable login$default(SessionService sessionService, String email, String password, String uuid, String middleName, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: login");
            }
            return sessionService.login((mask & 1) != 0 ? null : email, (mask & 2) != 0 ? null : password, (mask & 4) != 0 ? null : uuid, (mask & 8) != 0 ? null : middleName);
        }
    }
}
