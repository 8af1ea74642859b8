/*
 * Replaces every PreferenceEventAction with the single PreferenceEvent instance and ignores the
 * action's contents, so the preference branch emits one identical result per action.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.norrarex.retailer.events.PreferenceEvent;
import com.norrarex.norrarex.retailer.events.PreferenceEventAction;

final class ToPreferenceEventMapper<T, R> implements io.reactivex.functions.Function<PreferenceEventAction, PreferenceEvent> {
   public static final ToPreferenceEventMapper<?, ?> INSTANCE = new ToPreferenceEventMapper<>();

   @Override
   public final PreferenceEvent apply(PreferenceEventAction it) {
      return PreferenceEvent.INSTANCE;
   }
}
