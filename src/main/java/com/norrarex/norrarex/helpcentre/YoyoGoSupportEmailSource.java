/*
 * Supplies the YoyoGo support address as an RxJava source: each subscription receives that single
 * address through onNext, with no completion or error signal.
 */
package com.norrarex.norrarex.helpcentre;

import androidx.annotation.NonNull;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

final class YoyoGoSupportEmailSource<T> implements ObservableOnSubscribe<String> {
    public static final YoyoGoSupportEmailSource INSTANCE = new YoyoGoSupportEmailSource();

    public final void subscribe(@NonNull ObservableEmitter subcriber) {
        Intrinsics.checkParameterIsNotNull(subcriber, "subcriber");
        subcriber.onNext("support@mobile.example");
    }

}
