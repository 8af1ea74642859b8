/*
 * Orders ChallengeGroup elements by whether all of their challenges are completed, with false
 * before true, so unfinished groups sort first.
 */
package com.norrarex.challenges.ui;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ChallengeCompletionComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T first, T second) {
      ChallengeGroup firstGroup = (ChallengeGroup)first;
      // Complete means the completed count equals the challenge list size; an empty group with
      // zero completed counts as complete.
      Boolean firstCompleted = firstGroup.getCompletedChallenges() == firstGroup.getChallenges().size();
      ChallengeGroup secondGroup = (ChallengeGroup)second;
      return ComparisonsKt.compareValues(firstCompleted, secondGroup.getCompletedChallenges() == secondGroup.getChallenges().size());
   }
}
