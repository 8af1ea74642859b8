/*
 * Wraps another comparator and, only when that one reports a tie, orders ChallengeGroup elements
 * by expiry time ascending; compareValues puts a null expiry first.
 */
package com.norrarex.challenges.ui;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ExpiryDateComparator<T> implements Comparator<T> {
   final Comparator comparator;

   public ExpiryDateComparator(Comparator comparator) {
      this.comparator = comparator;
   }

   @Override
   public final int compare(T first, T second) {
      // The wrapped comparator decides first, and expiry only breaks its ties.
      int result = this.comparator.compare(first, second);
      return result == 0?ComparisonsKt.compareValues(((ChallengeGroup)first).getExpiresAt(), ((ChallengeGroup)second).getExpiresAt()):result;
   }
}
