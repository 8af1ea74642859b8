/*
 * Contract for an asynchronous yes/no check of whether an email's domain is valid.
 */
package com.norrarex.norrarex.feed.email;

import io.reactivex.Observable;

public interface DomainVerificationInteractor {
	Observable<Boolean> isEmailDomainValid(String email);
}
