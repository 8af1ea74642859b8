/*
 * Wraps another comparator and, only when that one reports a tie, orders ChallengeGroup elements
 * by name; compareValues puts a null name first.
 */
package com.norrarex.challenges.ui;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ChallengeNameComparator<T> implements Comparator<T> {
   final Comparator comparator;

   public ChallengeNameComparator(Comparator comparator) {
      this.comparator = comparator;
   }

   @Override
   public final int compare(T first, T second) {
      // The wrapped comparator runs first, so name only breaks its ties.
      int result = this.comparator.compare(first, second);
      return result == 0?ComparisonsKt.compareValues(((ChallengeGroup)first).getName(), ((ChallengeGroup)second).getName()):result;
   }
}
