/*
 * Single source for FeatureFlags.observeVariant: each subscription creates a Taplytics variable
 * with default "Control", whose listener turns the value into an AbTestVariant for that
 * subscriber.
 */
package com.norrarex.norrarex;

import com.taplytics.sdk.TaplyticsVar;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class VoucherRedemptionTestSource<T> implements SingleOnSubscribe<AbTestVariant> {
    public static final VoucherRedemptionTestSource INSTANCE = new VoucherRedemptionTestSource();

    VoucherRedemptionTestSource() {
    }

    @Override
    public final void subscribe(SingleEmitter<AbTestVariant> emitter) {
        new TaplyticsVar("OrderingVoucherRedemptionTestSegment-Android", "Control", new VoucherRedemptionListener(emitter));
    }
}
