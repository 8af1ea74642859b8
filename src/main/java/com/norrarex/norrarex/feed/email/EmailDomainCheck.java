/*
 * Observable source that runs a minidns MX lookup on the stored email string when subscribed. It
 * reports the outcome as one Boolean followed by completion, or as an error.
 */
package com.norrarex.norrarex.feed.email;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

import org.minidns.hla.ResolverApi;
import org.minidns.hla.ResolverResult;
import org.minidns.record.MX;

final class EmailDomainCheck<T> implements ObservableOnSubscribe<Boolean> {
    final String email;

    @Override
    public final void subscribe(ObservableEmitter<Boolean> subscriber) {
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");
        try {
            ResolverResult<MX> result = ResolverApi.INSTANCE.resolve(this.email, MX.class);
            // Emits true only when the result is non-null and the lookup succeeded; otherwise false,
            // then completes.
            subscriber.onNext(Boolean.valueOf(result != null && result.wasSuccessful()));
            subscriber.onComplete();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    EmailDomainCheck(String email) {
        this.email = email;
    }
}
