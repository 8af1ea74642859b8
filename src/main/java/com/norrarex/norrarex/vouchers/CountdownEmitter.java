/*
 * Adapts an Android CountDownTimer to an RxJava Observable: each subscription starts its own
 * timer, which emits the remaining milliseconds on every tick and completes the stream when the
 * time runs out.
 */
package com.norrarex.norrarex.vouchers;

import android.os.CountDownTimer;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

final class CountdownEmitter<T> implements ObservableOnSubscribe<Long> {

    final long millisInFuture;
    final long countDownInterval;

    @Override
    public final void subscribe(ObservableEmitter<Long> emitter) {
        Intrinsics.checkParameterIsNotNull(emitter, "it");
        new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onFinish() {
                emitter.onComplete();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The value is time left, not time elapsed; with 3000 ms in the future and a 1000
                // ms interval, the emitted values count down from about 3000.
                emitter.onNext(Long.valueOf(millisUntilFinished));
            }
        }.start();
    }

    CountdownEmitter(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }
}
