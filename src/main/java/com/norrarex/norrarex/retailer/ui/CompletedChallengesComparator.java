/*
 * Comparator that orders ChallengeGroup items by a wrapped comparator first and breaks ties by
 * completed-challenge count, ascending; RetailerSeasonViewHolder wraps ExpiryComparator with it.
 */
package com.norrarex.norrarex.retailer.ui;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CompletedChallengesComparator<T> implements Comparator<T> {
   /**
    * Runs first; any non-zero result decides the order outright.
    */
   final Comparator primary;

   public CompletedChallengesComparator(Comparator comparator) {
      this.primary = comparator;
   }

   @Override
   public final int compare(T first, T second) {
      int primaryResult = this.primary.compare(first, second);
      int result;
      // Both arguments must be ChallengeGroup, since the tie branch casts them; Kotlin's
      // compareValues puts a null count before any value.
      if (primaryResult != 0) {
         result = primaryResult;
      } else {
         // Ties fall back to the number of completed challenges
         result = ComparisonsKt.compareValues(((ChallengeGroup)first).getCompletedChallenges(), ((ChallengeGroup)second).getCompletedChallenges());
      }

      return result;
   }
}
