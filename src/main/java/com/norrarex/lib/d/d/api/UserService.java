/*
 * Declares user account calls: adding a referral, updating email, details or password, verifying a
 * password, sending an email verification, and reading the profile and balances. The calls that
 * change the user answer with a User, and the checks answer with Completables. Helpers supply
 * defaults for the balances cache flag and for every detail field.
 */
package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.Balance;
import com.norrarex.lib.io.model.yoyo.User;

import java.util.Date;
import java.util.List;

public interface UserService {
    io.reactivex.Observable<User> addReferral(String referralCode);

    io.reactivex.Observable<User> updateEmail(String email);

    io.reactivex.Completable verifyPassword(String password);

    io.reactivex.Completable sendEmailVerification(String email, String type);

    io.reactivex.Observable<User> changePassword(String oldPassword, String newPassword);

    /**
     * All six arguments are reference types, the Boolean included, so each may be null; the helper
     * below uses null as every default.
     */
    io.reactivex.Observable<User> updateUserDetails(String firstName, String lastName, Date dateOfBirth, String mobileNumber, String postcode, Boolean marketingOptIn);

    io.reactivex.Observable<List<Balance>> getBalances(String userId, boolean fromCache);

    io.reactivex.Observable<User> getUserProfile(String userId);

    // Kotlin default-argument bridges: each set bit in the mask selects the default for that parameter.
    public final class UserDefaults {
        /**
         * userId is bit 1 and never defaults; bit 2 forces fromCache true, so (id, false, 2, null)
         * calls getBalances(id, true).
         */
        public static io.reactivex.Observable getBalances$default(UserService userService, String userId, boolean fromCache, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBalances");
            }
            return userService.getBalances(userId, (mask & 2) != 0 ? true : fromCache);
        }

        /**
         * All six parameters default to null, bits 1 through 32 in order; mask 63 sends all nulls
         * and mask 32 nulls only marketingOptIn.
         */
        public static io.reactivex.Observable updateUserDetails$default(UserService userService, String firstName, String lastName, Date dateOfBirth, String mobileNumber, String postcode, Boolean marketingOptIn, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateUserDetails");
            }
            return userService.updateUserDetails((mask & 1) != 0 ? null : firstName, (mask & 2) != 0 ? null : lastName, (mask & 4) != 0 ? null : dateOfBirth, (mask & 8) != 0 ? null : mobileNumber, (mask & 16) != 0 ? null : postcode, (mask & 32) != 0 ? null : marketingOptIn);
        }
    }
}
