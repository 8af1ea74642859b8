/*
 * Singleton one-argument Kotlin function that calls onReverifyClicked on the given RetailerEvents
 * and returns Unit; the reverify state's primary button wraps INSTANCE in an ActionEvent.
 */
package com.norrarex.norrarex.retailer.ui;

import com.norrarex.norrarex.retailer.RetailerEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ReverifyClickAction extends Lambda<Unit> implements Function1<RetailerEvents, Unit> {
   public static final ReverifyClickAction INSTANCE = new ReverifyClickAction();

   ReverifyClickAction() {
      super(1);
   }

   @Override
   public Unit invoke(RetailerEvents events) {
      events.onReverifyClicked();
      return Unit.INSTANCE;
   }
}
