/*
 * Zero-argument function that returns a new BehaviorSubject for in-app purchase lists. The subject
 * keeps the last emitted list and replays it to later subscribers, and until the first onNext
 * there is nothing to replay.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import java.util.List;

import io.reactivex.subjects.BehaviorSubject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InAppPurchaseSubjectFactory extends Lambda<BehaviorSubject<List<? extends InAppPurchase>>> implements Function0<BehaviorSubject<List<? extends InAppPurchase>>> {
    public static final InAppPurchaseSubjectFactory INSTANCE = new InAppPurchaseSubjectFactory();

    InAppPurchaseSubjectFactory() {
        super(0);
    }

    @Override
    public final BehaviorSubject<List<? extends InAppPurchase>> invoke() {
        return BehaviorSubject.create();
    }
}
