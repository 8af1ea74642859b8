/*
 * Maps each RetailerOffersAction to the shared RetailerSpaceUpdatedEvent instance.
 * buildTransformer emits it at once, ahead of the offers lookup result for the same action.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.norrarex.retailer.events.RetailerOffersAction;
import com.norrarex.norrarex.retailer.events.RetailerSpaceUpdatedEvent;

final class ToReferralEventMapper<T, R> implements io.reactivex.functions.Function<RetailerOffersAction, RetailerSpaceUpdatedEvent> {
   public static final ToReferralEventMapper<?, ?> INSTANCE = new ToReferralEventMapper<>();

   @Override
   public final RetailerSpaceUpdatedEvent apply(RetailerOffersAction it) {
      return RetailerSpaceUpdatedEvent.INSTANCE;
   }
}
