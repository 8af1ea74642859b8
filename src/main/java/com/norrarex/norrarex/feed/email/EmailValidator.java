/*
 * Implements the domain check by wrapping EmailDomainCheck in Observable.create, which defers the
 * lookup until subscription.
 */
package com.norrarex.norrarex.feed.email;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class EmailValidator implements DomainVerificationInteractor {
	@Override
	public Observable<Boolean> isEmailDomainValid(String email) {
		Intrinsics.checkNotNullParameter(email, "email");
		Observable<Boolean> observable = Observable.create(new EmailDomainCheck<>(email));
		// Observable.create does not return null; the string is only the failure message of this
		// non-null guard.
		Intrinsics.checkNotNullExpressionValue(observable, "Observable.create { subs…)\n            }\n        }");
		return observable;
	}
}
