package com.norrarex.norrarex.competitions;

import com.norrarex.lib.io.model.yoyo.StampCard;

import io.reactivex.functions.Consumer;

import java.util.List;

// Loaded stamp cards are ignored here; only errors are reported.
final class StampCardsConsumer<T> implements Consumer<List<StampCard>> {
   /**
    * Holds no state, so one shared instance serves every subscription.
    */
   public static final StampCardsConsumer INSTANCE = new StampCardsConsumer();

   /**
    * Any list, including an empty one, has no effect.
    */
   @Override
   public final void accept(List<StampCard> list) {
   }
}
