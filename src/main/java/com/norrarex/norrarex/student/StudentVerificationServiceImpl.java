/*
 * Routes student verification through two injected services: the user service sends the email and
 * the membership service handles the rest. Observing memberships bypasses both services and reads
 * the shared AppDataCache subject directly.
 */
package com.norrarex.norrarex.student;

import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.d.d.api.MembershipService;
import com.norrarex.lib.d.d.api.UserService;
import com.norrarex.lib.io.model.yoyo.Membership;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StudentVerificationServiceImpl implements StudentVerificationService {

    private final MembershipService studentVerificationRequester;
    private final UserService userRequester;

    public StudentVerificationServiceImpl(MembershipService studentVerificationRequester, UserService userRequester) {
        // Both services are checked for null before either field is assigned.
        Intrinsics.checkParameterIsNotNull(studentVerificationRequester, "studentVerificationRequester");
        Intrinsics.checkParameterIsNotNull(userRequester, "userRequester");
        this.studentVerificationRequester = studentVerificationRequester;
        this.userRequester = userRequester;
    }

    @Override
    public Completable sendVerificationEmail(String email) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        // Sends the email with the fixed type "student"; the Completable signals completion only,
        // with no value.
        return this.userRequester.sendEmailVerification(email, "student");
    }

    @Override
    public BehaviorSubject<List<Membership>> observeMemberships() {
        // Every caller shares this one cache subject; a new subscriber gets the latest membership
        // list at once if one has been stored.
        return AppDataCache.INSTANCE.getMemberships();
    }

    @Override
    public Completable confirmStudentVerification(String token) {
        Intrinsics.checkParameterIsNotNull(token, "token");
        return studentVerificationRequester.cancelMembership(token);
    }

    @Override
    public Observable<List<Membership>> getMemberships(boolean reset) {
        // The flag is passed unchanged to the membership service, which decides what a refresh
        // means.
        return studentVerificationRequester.getMemberships(reset);
    }
}
