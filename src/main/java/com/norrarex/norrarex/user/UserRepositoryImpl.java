/*
 * Implements user operations by delegating to an injected UserService, while observing and the
 * subject-based fetch read the shared user subject in AppDataCache. Detail updates and the
 * marketing preference both go through the same update helper of the user service and differ only
 * in which arguments they fill.
 */
package com.norrarex.norrarex.user;

import com.norrarex.lib.YoyoSdk;
import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.d.d.api.UserService;
import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class UserRepositoryImpl implements UserRepository {

    /**
     * Set to "home" in the constructor and sent as the source of every profile fetch.
     */
    private final String homeSource;
    private final UserService userRequester;

    public UserRepositoryImpl(UserService userRequester) {
        Intrinsics.checkParameterIsNotNull(userRequester, "userRequester");
        this.userRequester = userRequester;
        this.homeSource = "home";
    }

    @Override
    public Observable<User> fetchUser() {
        return this.userRequester.getUserProfile(this.homeSource);
    }

    @Override
    public Observable<User> updateEmail(String updatedEmail) {
        Intrinsics.checkParameterIsNotNull(updatedEmail, "updatedEmail");
        return this.userRequester.updateEmail(updatedEmail);
    }

    @Override
    public Observable<User> fetchDemSubjectUser() {
        // The mapper wraps each user the subject emits in a one-item Observable and flattens it.
        // The result therefore emits the same users in the same order, starting with the latest
        // stored user if one exists.
        Observable<User> flatMap = AppDataCache.INSTANCE.getUserSubject().flatMap(UserSingleMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(flatMap,
                "DemSubjects\n            \u2026t(it) }\n                }");
        return flatMap;
    }

    @Override
    public Observable<User> updateUserDetails(String firstName,
                                          String lastName,
                                          Date dateOfBirth,
                                          String mobileNumber,
                                          String countryCode) {
        // The names are required here. The other details may be null and are forwarded unchanged,
        // with the sixth argument left null.
        Intrinsics.checkParameterIsNotNull(firstName, "firstName");
        Intrinsics.checkParameterIsNotNull(lastName, "lastName");
        return UserService.UserDefaults.updateUserDetails$default(this.userRequester,
                firstName,
                lastName,
                dateOfBirth,
                mobileNumber,
                countryCode,
                null,
                32,
                null);
    }

    @Override
    public Observable<User> updateMarketingPreference(boolean marketingOptIn) {
        // Only the opt-in flag is filled; all five detail arguments are null.
        return UserService.UserDefaults.updateUserDetails$default(this.userRequester,
                null,
                null,
                null,
                null,
                null,
                marketingOptIn,
                31,
                null);
    }

    @Override
    public BehaviorSubject<User> observeUser() {
        return AppDataCache.INSTANCE.getUserSubject();
    }

    public boolean isSubjectsEnabled() {
        // Reports the SDK's logged-in state; this method is not part of the UserRepository
        // interface.
        return YoyoSdk.isLoggedIn();
    }
}
