/*
 * Replaces every GlobalEventAction with the single shared GlobalEvent instance. The action's
 * contents are never read, so every such action yields an identical result.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.norrarex.retailer.events.GlobalEvent;
import com.norrarex.norrarex.retailer.events.GlobalEventAction;

final class ToGlobalEventMapper<T, R> implements io.reactivex.functions.Function<GlobalEventAction, GlobalEvent> {
   public static final ToGlobalEventMapper<?, ?> INSTANCE = new ToGlobalEventMapper<>();

   @Override
   public final GlobalEvent apply(GlobalEventAction it) {
      return GlobalEvent.INSTANCE;
   }
}
