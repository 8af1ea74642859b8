package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.Balance;
import com.norrarex.lib.io.model.yoyo.User;

import java.util.Date;
import java.util.List;

public interface UserService {
    io.reactivex.Observable<User> getUserById(String str);

    io.reactivex.Observable<User> getUserByEmail(String str);

    io.reactivex.Completable deleteAccount(String str);

    io.reactivex.Completable changePassword(String str, String str2);

    io.reactivex.Observable<User> getUserByIdentifier(String str, String str2);

    /**
     * The last value is a boxed Boolean, so null is a legal value here.
     */
    io.reactivex.Observable<User> updateUserDetails(String str, String str2, Date date, String str3, String str4, Boolean bool);

    io.reactivex.Observable<List<Balance>> getBalances(String str, boolean z);

    io.reactivex.Observable<User> getUserProfile(String str);

    // Kotlin default-argument bridges: each set bit in the mask selects the default for that parameter.
    public final class UserDefaults {
        public static io.reactivex.Observable getBalances$default(UserService userService, String str, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBalances");
            }
            // Only the boolean can default, to true, through bit 2. The id string has no default,
            // so bit 1 is ignored.
            return userService.getBalances(str, (i & 2) != 0 ? true : z);
        }

        public static io.reactivex.Observable updateUserDetails$default(UserService userService, String str, String str2, Date date, String str3, String str4, Boolean bool, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateUserDetails");
            }
            // All six parameters can default, each to null, from bit 1 for the first string to bit
            // 32 for the Boolean. Mask 63 passes six nulls; mask 0 forwards everything.
            return userService.updateUserDetails((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : date, (i & 8) != 0 ? null : str3, (i & 16) != 0 ? null : str4, (i & 32) != 0 ? null : bool);
        }
    }
}
