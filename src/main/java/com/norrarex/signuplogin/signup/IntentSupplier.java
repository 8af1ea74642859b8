/*
 * Wraps one fixed Intent as a zero-argument Kotlin function, so each invoke returns that same
 * Intent to the caller.
 */
package com.norrarex.signuplogin.signup;

import android.content.Intent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class IntentSupplier extends Lambda<Intent> implements Function0<Intent> {
   final Intent intent;

   IntentSupplier(Intent intent) {
      super(0);
      this.intent = intent;
   }

   @Override
   public final Intent invoke() {
      return this.intent;
   }
}
