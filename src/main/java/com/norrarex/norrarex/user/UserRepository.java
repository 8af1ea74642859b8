/*
 * Declares user-profile operations as RxJava streams: fetching the user, updating the email,
 * details and marketing preference, and observing the current user through a subject. A nested
 * helper calls updateUserDetails after clearing some arguments according to a bit mask.
 */
package com.norrarex.norrarex.user;

import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Date;

public interface UserRepository {

    Observable<User> fetchUser();

    Observable<User> updateEmail(String updatedEmail);

    Observable<User> fetchDemSubjectUser();

    /**
     * The implementation requires first and last name; date of birth, mobile number and country
     * code may be null.
     */
    Observable<User> updateUserDetails(String firstName,
                                      String lastName,
                                      Date dateOfBirth,
                                      String mobileNumber,
                                      String countryCode);

    Observable<User> updateMarketingPreference(boolean marketingOptIn);

    BehaviorSubject<User> observeUser();

    final class UserRepositoryDefaults {
        // Calls updateUserDetails, using null for the arguments whose bits (8, 16) are set in the mask.
        public static Observable updateUserDetails(
                UserRepository receiver, String firstName, String lastName,
                Date dateOfBirth, String mobileNumber, String countryCode,
                int fsId, Object obj) {
            // A non-null last argument throws before any call is made.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateUserDetails");
            }
            // Example: mask 24 clears both mobile number and country code, mask 8 clears only the
            // mobile number, and bits 1, 2 and 4 change nothing here.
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
