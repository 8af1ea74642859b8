package com.norrarex.norrarex.feed.email;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

import org.minidns.hla.c;

final class EmailDomainCheck<T> implements ObservableOnSubscribe<Boolean> {
    final String email;

    @Override
    public final void subscribe(ObservableEmitter<Boolean> subscriber) {
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");
        try {
            c result = org.minidns.hla.a.e.a(this.email, org.minidns.j.a.class);
            // Emits true only when the result is non-null and its b() is true; otherwise false,
            // then completes.
            subscriber.onNext(Boolean.valueOf(result != null && result.b()));
            subscriber.onComplete();
        } catch (Exception e) {
            // Any exception is delivered as an error, never as false.
            subscriber.onError(e);
        }
    }

    EmailDomainCheck(String email) {
        this.email = email;
    }
}
