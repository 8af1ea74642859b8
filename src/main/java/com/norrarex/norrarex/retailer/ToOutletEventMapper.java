/*
 * Maps each RetailerSpaceAction to the shared RetailerSpaceUpdatedEvent instance. buildTransformer
 * emits it immediately, before retailerSpaceTransformer delivers the loaded space for the same
 * action.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.norrarex.retailer.events.RetailerSpaceAction;
import com.norrarex.norrarex.retailer.events.RetailerSpaceUpdatedEvent;

final class ToOutletEventMapper<T, R> implements io.reactivex.functions.Function<RetailerSpaceAction, RetailerSpaceUpdatedEvent> {
   public static final ToOutletEventMapper<?, ?> INSTANCE = new ToOutletEventMapper<>();

   @Override
   public final RetailerSpaceUpdatedEvent apply(RetailerSpaceAction it) {
      return RetailerSpaceUpdatedEvent.INSTANCE;
   }
}
