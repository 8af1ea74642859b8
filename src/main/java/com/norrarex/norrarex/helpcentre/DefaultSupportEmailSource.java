/*
 * Supplies the default support address as an RxJava source: each subscription receives that one
 * address through onNext, with no completion or error signal following it.
 */
package com.norrarex.norrarex.helpcentre;

import androidx.annotation.NonNull;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

final class DefaultSupportEmailSource<T> implements ObservableOnSubscribe<String> {
    public static final DefaultSupportEmailSource INSTANCE = new DefaultSupportEmailSource();

    public final void subscribe(@NonNull ObservableEmitter subcriber) {
        Intrinsics.checkParameterIsNotNull(subcriber, "subcriber");
        subcriber.onNext("support@app.example");
    }

}
