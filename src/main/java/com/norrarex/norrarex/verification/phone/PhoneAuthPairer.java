/*
 * Maps each ScreenState to a pair of that state and the PhoneAuth fixed at construction, so one
 * verification reply travels with every A/B flow value from observeAbTestFlow.
 */
package com.norrarex.norrarex.verification.phone;

import com.norrarex.lib.io.model.yoyo.PhoneAuth;
import com.norrarex.norrarex.ScreenState;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.TuplesKt;

final class PhoneAuthPairer<T, R> implements Function<ScreenState, Pair<? extends PhoneAuth, ? extends ScreenState>> {
   final PhoneAuth phoneAuth;

   PhoneAuthPairer(PhoneAuth phoneAuth) {
      this.phoneAuth = phoneAuth;
   }

   @Override
   public final Pair<PhoneAuth, ScreenState> apply(ScreenState it) {
      return TuplesKt.to(this.phoneAuth, it);
   }
}
