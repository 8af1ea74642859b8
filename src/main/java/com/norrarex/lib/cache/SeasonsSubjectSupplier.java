/*
 * Returns an unseeded BehaviorSubject for season lists, which replays the latest pushed list to
 * each new subscriber.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Season;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SeasonsSubjectSupplier extends Lambda<io.reactivex.subjects.BehaviorSubject<List<? extends Season>>> implements Function0<io.reactivex.subjects.BehaviorSubject<List<? extends Season>>> {
   public static final SeasonsSubjectSupplier INSTANCE = new SeasonsSubjectSupplier();

   SeasonsSubjectSupplier() {
      super(0);
   }

   @Override
   public final io.reactivex.subjects.BehaviorSubject<List<? extends Season>> invoke() {
      // Calling this again yields another independent subject, so callers should keep the first
      // one.
      return io.reactivex.subjects.BehaviorSubject.create();
   }
}
