/*
 * Declares student verification in RxJava types: Completables for sending and confirming, plus
 * membership lists that can be fetched, optionally refreshed, or observed through a subject that
 * holds the latest value.
 */
package com.norrarex.norrarex.student;

import com.norrarex.lib.io.model.yoyo.Membership;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

public interface StudentVerificationService {

    Completable sendVerificationEmail(String email);


    BehaviorSubject<List<Membership>> observeMemberships();

    Completable confirmStudentVerification(String token);


    Observable<List<Membership>> getMemberships(boolean refresh);

}
