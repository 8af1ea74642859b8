/*
 * Taplytics variable listener that completes a Single: each String value goes through
 * variantFromString to onSuccess, and a non-String value emits nothing.
 */
package com.norrarex.norrarex;

import com.taplytics.sdk.TaplyticsVarListener;

import io.reactivex.SingleEmitter;

final class VoucherRedemptionListener implements TaplyticsVarListener {
    final SingleEmitter emitter;

    VoucherRedemptionListener(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void variableUpdated(Object value) {
        if (value instanceof String) {
            this.emitter.onSuccess(AbTestFlowKt.variantFromString((String) value));
        }
    }
}
