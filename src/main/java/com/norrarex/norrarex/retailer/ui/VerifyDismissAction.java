/*
 * Singleton one-argument Kotlin function that calls onVerificationBannerDismissed on the given
 * RetailerEvents and returns Unit; the verify state's dismiss button wraps INSTANCE in an
 * ActionEvent.
 */
package com.norrarex.norrarex.retailer.ui;

import com.norrarex.norrarex.retailer.RetailerEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class VerifyDismissAction extends Lambda<Unit> implements Function1<RetailerEvents, Unit> {
   public static final VerifyDismissAction INSTANCE = new VerifyDismissAction();

   VerifyDismissAction() {
      super(1);
   }

   @Override
   public Unit invoke(RetailerEvents events) {
      events.onVerificationBannerDismissed();
      return Unit.INSTANCE;
   }
}
