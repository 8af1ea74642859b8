/*
 * Maps each SignedUrlAction to the single SignedUrlRequestedEvent. buildTransformer emits it as
 * soon as the action arrives, before signedUrlTransformer resolves the actual URL.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.norrarex.retailer.events.SignedUrlAction;
import com.norrarex.norrarex.retailer.events.SignedUrlRequestedEvent;

final class ToVoucherEventMapper<T, R> implements io.reactivex.functions.Function<SignedUrlAction, SignedUrlRequestedEvent> {
   public static final ToVoucherEventMapper<?, ?> INSTANCE = new ToVoucherEventMapper<>();

   @Override
   public final SignedUrlRequestedEvent apply(SignedUrlAction it) {
      return SignedUrlRequestedEvent.INSTANCE;
   }
}
