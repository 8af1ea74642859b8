package com.norrarex.norrarex.user;

import com.norrarex.lib.io.model.yoyo.User;

import h.b.l_2;
import h.b.h0.a;

import java.util.Date;

/**
 * User profile reads, updates and observation.
 */
public interface UserRepository {

    l_2<User> fetchUser();

    l_2<User> updateEmail(String updatedEmail);

    l_2<User> fetchDemSubjectUser();

    l_2<User> updateUserDetails(String firstName,
                                      String lastName,
                                      Date dateOfBirth,
                                      String mobileNumber,
                                      String countryCode);

    l_2<User> updateMarketingPreference(boolean marketingOptIn);

    a<User> observeUser();

    /**
     * Static helper standing in for Kotlin default arguments on updateUserDetails.
     */
    final class UserRepositoryDefaults {
        // Calls updateUserDetails, using null for the arguments whose bits (8, 16) are set in the mask.
        public static l_2 updateUserDetails(
                UserRepository receiver, String firstName, String lastName,
                Date dateOfBirth, String mobileNumber, String countryCode,
                int fsId, Object obj) {
            // A non-null trailing argument marks a super call, which is rejected.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateUserDetails");
            }
            // Bits 1, 2 and 4 are ignored, so the first three arguments always pass through; mask
            // 24 nulls both mobileNumber and countryCode.
            if ((fsId & 8) != 0) {
                mobileNumber = null;
            }
            if ((fsId & 16) != 0) {
                countryCode = null;
            }

            return receiver.updateUserDetails(firstName, lastName, dateOfBirth, mobileNumber, countryCode);
        }
    }

}
