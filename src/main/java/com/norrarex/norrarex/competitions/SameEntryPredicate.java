/*
 * Equality test used by distinctUntilChanged on submitted entries. Two entries count as the same
 * when their getId values compare equal with ==, so all other fields are ignored.
 */
package com.norrarex.norrarex.competitions;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;

import io.reactivex.functions.BiPredicate;

final class SameEntryPredicate<T1, T2> implements BiPredicate<CompetitionEntry, CompetitionEntry> {
   public static final SameEntryPredicate INSTANCE;

   @Override
   public final boolean test(CompetitionEntry last, CompetitionEntry next) {
      return last.getId() == next.getId();
   }

   static {
      SameEntryPredicate predicate = new SameEntryPredicate();
      INSTANCE = predicate;
   }
}
